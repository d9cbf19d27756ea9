/*
 * Drains an input stream into a string on a separate thread: the consumer is started, joined, then
 * asked for its error message and collected text. A child process's output and file streams, raw
 * or buffered, must come back unchanged, including a last line with no newline.
 */
package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StreamConsumerTest {

    /**
     * The join waits at most ten seconds, so a stream that never closes cannot hang the test.
     */
    private static String drain(InputStream input) throws Exception {
        StreamConsumer consumer = new StreamConsumer(input, "drain");
        consumer.start();
        consumer.join(10000);
        assertNull(consumer.getErrorMessage());
        return consumer.getValue();
    }

    @Test
    void drainsAChildProcessOutput() throws Exception {
        Process p = new ProcessBuilder("sh", "-c", "printf 'line one\\nline two\\n'").start();
        assertEquals("line one\nline two\n", drain(p.getInputStream()));
        assertEquals(0, p.waitFor());
    }

    @Test
    void drainsAFileStream(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("out.txt");
        String text = "x".repeat(1000) + "\nend";
        Files.writeString(file, text);
        assertEquals(text, drain(new FileInputStream(file.toFile())));
        assertEquals(text, drain(new BufferedInputStream(new FileInputStream(file.toFile()))));
    }
}
