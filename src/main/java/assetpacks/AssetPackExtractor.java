/*
 * Copies a pack from its source folder into the pack storage on the executor, then reports status
 * 4 with the copied size to the DownloadManager. On an I/O error it deletes the partial copy and
 * reports status 5 with error -100, keeping the last byte counts from the incoming state.
 */
package assetpacks;

import com.google.android.play.core.assetpacks.zzbn;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

import executors.TaskExecutor;

/** Copies a delivered pack's files into the pack storage, then reports the pack completed. */
public final class AssetPackExtractor {
    public final ProgressTracker tracker;
    public final ExtractionManager storage;
    public final TaskExecutor executor;

    public AssetPackExtractor(ProgressTracker tracker, ExtractionManager storage, TaskExecutor executor) {
        this.tracker = tracker;
        this.storage = storage;
        this.executor = executor;
    }

    public final void deliver(DownloadManager manager, zzbn state, String source) {
        ((Executor) executor.get()).execute(() -> {
            File target = storage.packDir(state.a);
            try {
                copy(new File(source), target);
                long size = size(target);
                manager.notify(new zzbn(state.a, 4, 0, size, size));
            } catch (IOException e) {
                ExtractionManager.delete(target);
                manager.notify(new zzbn(state.a, 5, -100, state.d, state.e));
            }
        });
    }

    public static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            // The recursion mirrors the source tree. Files already in the target are replaced, but
            // files there that the source lacks are kept.
            for (String name : from.list()) copy(new File(from, name), new File(to, name));
        } else {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public static long size(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or a missing path. The length of a plain file is
        // its size, and a missing path counts 0. A folder holding files of 3 and 5 bytes sums to
        // 8.
        if (children == null) return file.length();
        long size = 0L;
        for (File child : children) size += size(child);
        return size;
    }
}
