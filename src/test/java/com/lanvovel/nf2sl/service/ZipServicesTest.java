/*
 * Tests the log zipping services on a small directory tree written to a temporary folder. The
 * first test subclasses ZipService to exclude one directory by name and one file suffix, calls
 * zipDir into an in-memory ZipOutputStream, and reads the archive back into a map of entry name to
 * content. The second overrides ZipLogService's log directory to point at the same kind of tree
 * and expects zipLogs to write every file and the empty directory. Both compare against the
 * expected entries, so the order of entries in the archive does not matter.
 */
package com.lanvovel.nf2sl.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipServicesTest {

    /** A tree of logs: a file, a subdirectory with a file and an excluded one, an empty directory. */
    private static Path tree(Path dir) throws IOException {
        Path logs = Files.createDirectory(dir.resolve("logs"));
        Files.writeString(logs.resolve("app.log"), "started");
        Files.createDirectories(logs.resolve("old"));
        Files.writeString(logs.resolve("old/app.1.log"), "older");
        Files.writeString(logs.resolve("old/app.lock"), "");
        Files.createDirectories(logs.resolve("empty"));
        Files.createDirectories(logs.resolve("tmp/cache"));
        Files.writeString(logs.resolve("tmp/cache/x.bin"), "x");
        return logs;
    }

    private static Map<String, String> entries(byte[] zip) throws IOException {
        // Entries are collected by name, so the result can be compared with Map.of regardless of
        // archive order.
        Map<String, String> res = new TreeMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // readAllBytes reads only the current entry's data; directory entries yield an
                // empty string.
                res.put(e.getName(), new String(in.readAllBytes()));
            }
        }
        return res;
    }

    @Test
    void zipServiceLeavesOutExcludedFilesAndDirectories(@TempDir Path dir) throws IOException {
        Path logs = tree(dir);
        ZipService service = new ZipService() {
            @Override
            protected boolean excludeDir(File d) {
                // Excluding tmp drops its whole subtree, including tmp/cache/x.bin, and no entry
                // for tmp appears.
                return d.getName().equals("tmp");
            }

            @Override
            protected boolean excludeFile(File f) {
                return f.getName().endsWith(".lock");
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // The last argument becomes the first element of every entry name, here "logs/".
            service.zipDir(zip, new byte[16], logs.toFile(), "logs");
        }
        // The empty directory appears as "logs/empty/", while logs/old has no entry of its own
        // because its file entries already carry that path; app.lock is gone through the suffix
        // rule.
        assertEquals(Map.of("logs/app.log", "started", "logs/old/app.1.log", "older", "logs/empty/", ""), entries(out.toByteArray()));
    }

    @Test
    void zipLogServiceTakesTheWholeLogDirectory(@TempDir Path dir) throws IOException {
        Path logs = tree(dir);
        ZipLogService service = new ZipLogService() {
            @Override
            protected File getLogDirectory() {
                return logs.toFile();
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Without overridden hooks nothing is excluded, so the lock file and tmp/cache/x.bin
        // appear in the expected map below.
        service.zipLogs(out);
        assertEquals(Map.of("logs/app.log", "started", "logs/old/app.1.log", "older", "logs/old/app.lock", "",
                "logs/empty/", "", "logs/tmp/cache/x.bin", "x"), entries(out.toByteArray()));
    }
}
