// Stand-in for lib7z's native 7z extractor, done in Java with Commons Compress.
package com.hzy.lib7z;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

public final class Z7Extractor {
    public static int extractFile(String archivePath, String outDir, IExtractCallback callback) {
        callback.onStart();
        try (SevenZFile archive = SevenZFile.builder().setFile(archivePath).get()) {
            int count = 0;
            for (SevenZArchiveEntry ignored : archive.getEntries()) count++;
            callback.onGetFileNum(count);
            File root = new File(outDir).getCanonicalFile();
            byte[] buffer = new byte[65536];
            SevenZArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                // Archive names come from outside; none may land beyond outDir.
                if (!target.getCanonicalPath().startsWith(root.getPath() + File.separator)) throw new IOException("Entry outside output dir: " + entry.getName());
                long written = 0;
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        for (int n; (n = archive.read(buffer)) > 0; written += n) out.write(buffer, 0, n);
                    }
                }
                callback.onProgress(entry.getName(), written);
            }
        } catch (IOException e) {
            callback.onError(1, e.getMessage());
            return 1;
        }
        callback.onSucceed();
        return 0;
    }
}
