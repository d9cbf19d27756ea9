/*
 * Writes single files and whole directory trees into a caller-owned ZipOutputStream, walking
 * directories depth-first and reusing one caller-supplied buffer for every file's bytes.
 * Subclasses choose what to skip by overriding excludeDir and excludeFile, which by default
 * exclude nothing. Entry names always use '/' whatever the platform separator is. The caller opens
 * and finishes the stream.
 */
package com.lanvovel.nf2sl.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class ZipService {

    protected Log log = LogFactory.getLog(this.getClass());



    protected void zipDir(ZipOutputStream zipOut, byte[] buffer, File dir, String path) throws IOException {
        if (excludeDir(dir))
            return;

        // Makes sure the prefix ends in a separator, so child names join cleanly and an empty
        // directory's entry ends in '/', which marks a directory entry in zip.
        if (!path.endsWith(File.separator))
            path += File.separatorChar;

        File[] files = dir.listFiles();

        // listFiles returns null when the path is not a readable directory; both null and an empty
        // listing produce a lone directory entry.
        if (files == null || files.length == 0) {
            zipOut.putNextEntry(new ZipEntry(StringUtils.replaceChars(path, '\\', '/')));
            zipOut.closeEntry();
        }
        else {
            // Entries that are neither a file nor a directory are passed over without any entry.
            for (File f : files) {
                String name = path + f.getName();

                if (f.isFile())
                    zipFile(zipOut, buffer, f, name);

                else if (f.isDirectory())
                    zipDir(zipOut, buffer, f, name);
            }
        }
    }

    protected void zipFile(ZipOutputStream zipOut, byte[] buffer, File f, String name) throws IOException {
        if (excludeFile(f))
            return;

        // Replacing backslashes turns a Windows path such as "a\b.txt" into the entry name
        // "a/b.txt".
        zipOut.putNextEntry(new ZipEntry(StringUtils.replaceChars(name, '\\', '/')));

        // A failure while opening or reading the file is logged and not rethrown, and the entry is
        // still closed below with whatever bytes were already written.
        try (InputStream in = new FileInputStream(f)) {
            int len;
            while ((len = in.read(buffer)) > 0)
                zipOut.write(buffer, 0, len);
        }
        catch (Exception e) {
            log.warn("File " +name+ " zip failed: " +e);
        }

        zipOut.closeEntry();
    }

    protected boolean excludeDir(File dir) {
        return false;
    }

    protected boolean excludeFile(File file) {
        return false;
    }
}
