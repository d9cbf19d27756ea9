/*
 * Writes a zip archive of the directory tree returned by the subclass's getLogDirectory to a
 * caller-supplied stream. zipLogs shares one 4 KB buffer across the recursion: zipDir walks
 * subdirectories and hands regular files to zipFile, naming entries by the root directory's name
 * plus relative path.
 */
package com.lanvovel.nf2sl.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class ZipLogService {
    protected Log log = LogFactory.getLog(getClass());

    public void zipLogs(OutputStream outputStream) throws IOException {
        File logPath = getLogDirectory();

        byte[] buf = new byte[1024 * 4];
        // Closing the zip stream finishes the archive and also closes outputStream.
        try (ZipOutputStream dest = new ZipOutputStream(outputStream)) {
            zipDir(logPath, logPath.getName(), dest, buf);
        }
    }

    protected void zipDir(File dir, String zipDirName, ZipOutputStream zos, byte[] buf) throws IOException {
        String properZipDirName = zipDirName;
        // So a child joins as logs/app.log rather than logsapp.log.
        if (!properZipDirName.endsWith(File.separator)) {
            properZipDirName += File.separatorChar;
        }

        File[] listFiles = dir.listFiles();
        // listFiles yields null on I/O error; like an empty folder, it becomes a bare directory
        // entry.
        if (listFiles == null || listFiles.length == 0) {
            // Write empty directory
            zos.putNextEntry(new ZipEntry(StringUtils.replaceChars(properZipDirName, '\\', '/')));
            zos.closeEntry();
        } else {
            for (File file : listFiles) {
                String filePath = properZipDirName + file.getName();
                if (file.isDirectory()) {
                    // Recursive call for subdirectory
                    zipDir(file, filePath, zos, buf);
                } else if (file.isFile()) {
                    zipFile(zos, buf, file, filePath);
                }
            }
        }
    }

    protected void zipFile(ZipOutputStream zos, byte[] buf, File file, String filePath) throws IOException {
        zos.putNextEntry(new ZipEntry(StringUtils.replaceChars(filePath, '\\', '/')));
        try (InputStream in = new FileInputStream(file)) {
            int len;
            while ((len = in.read(buf)) > 0) {
                zos.write(buf, 0, len);
            }
        } catch(Exception e) {
            log.warn("File " + filePath + " zip failed: " + e.toString());
        }
        zos.closeEntry();
    }

    protected abstract File getLogDirectory() throws IOException;
}
