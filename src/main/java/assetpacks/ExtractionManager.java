/*
 * Maps pack names to folders under assetpacks in the app's files directory, and deletes a pack's
 * folder tree depth-first.
 */
package assetpacks;

import android.content.Context;

import java.io.File;

/** The pack storage: one folder per delivered pack. */
public final class ExtractionManager {
    public final File root;

    public ExtractionManager(Context context) {
        root = new File(context.getFilesDir(), "assetpacks");
    }

    public final File packDir(String pack) {
        return new File(root, pack);
    }

    public final void delete(String pack) {
        delete(packDir(pack));
    }

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        // Children are deleted first because File.delete fails on a folder that is not empty. A
        // missing path just returns false here.
        file.delete();
    }
}
