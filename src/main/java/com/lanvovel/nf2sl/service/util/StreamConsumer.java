/*
 * Copies one input stream into a string on its own daemon thread and keeps an error message if the
 * copy fails. getValue and getErrorMessage go through syncGet, which joins the thread and then
 * needs the lock that run() holds until the value is stored. When reflection reaches a
 * FileInputStream beneath FilterInputStream wrappers, bytes are read through its FileChannel.
 * Otherwise a plain stream copy is used.
 */
package com.lanvovel.nf2sl.service.util;

import com.lanvovel.nf2sl.service.exception.LockTimeoutException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Daemon thread that drains one input stream into a string. Readers wait for the thread to end and
 * then take the lock that run() holds for the whole copy, so they see the final value and not a
 * partial one.
 */
public class StreamConsumer extends Thread {

    private static final Log log = LogFactory.getLog(StreamConsumer.class);

    private final InputStream input;
    /**
     * Set once at the end of run(), even after a failed copy, so once run() has finished it is
     * never null and holds whatever bytes arrived before any failure.
     */
    private volatile String value = null;
    /**
     * Stays null unless the copy threw something other than ClosedChannelException; it then holds
     * that throwable's message, which may itself be null.
     */
    private volatile String errorMsg = null;

    private final Lock lock = new ReentrantLock();

    public StreamConsumer(final InputStream input, String name) {
        super(name);
        this.input = input;
        this.setDaemon(true);
    }

    @Override
    public void interrupt() {
        log.warn(getName() + " force interrupted");
        super.interrupt();
    }

    public String getValue() throws InterruptedException {
        return syncGet(() -> value);
    }

    public String getErrorMessage() throws InterruptedException {
        return syncGet(()-> errorMsg);
    }

    private String syncGet(Supplier<String> s) throws InterruptedException {
        // Waits at most 5 seconds for run() to finish, then throws LockTimeoutException. Before
        // start() this returns the current field, which is still null.
        join(TimeUnit.SECONDS.toMillis(5));
        if(lock.tryLock()) {
            try {
                return s.get();
            } finally {
                lock.unlock();
            }
        } else {
            throw new LockTimeoutException(getName() + " thread is blocked");
        }
    }

    @Override
    public void run() {
        // Taken before any byte is read and released only after value is set, so syncGet's tryLock
        // fails for as long as a copy is running.
        lock.lock();
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                copy(output);
            } catch (ClosedChannelException e) {
                if (log.isDebugEnabled()) {
                    log.debug(getName() + " channel closed");
                }
            } catch (Throwable e) {
                log.warn(getName() + " stream copy exception: " + e);
                if (log.isDebugEnabled()) {
                    log.warn(e, e);
                }
                errorMsg = e.getMessage();
            }
            // ByteArrayOutputStream.toString() decodes with the platform default charset.
            value = output.toString();//NOT NULL
            if (log.isDebugEnabled()) {
                log.debug(getName() + " output:\n" + value);
            }
        } finally {
            lock.unlock();
        }
    }

    private void copy(OutputStream output) throws IOException {
        // The channel is looked up and drained while holding the stream's monitor; only the stream
        // fallback below runs outside it.
        synchronized (input) {
            FileChannel inChannel = extractChannel(input);
            if(inChannel != null) {
                copyChannel(output, inChannel);
                return;
            }
        }
        IOUtils.copyLarge(input, output);
        output.flush();
    }

    private void copyChannel(OutputStream output, FileChannel inChannel) throws IOException {
        WritableByteChannel outChannel = Channels.newChannel(output);
        // Each read fills up to 256 bytes; flip exposes the filled part for writing and clear
        // resets the buffer, until read returns -1 at end of file.
        ByteBuffer buf = ByteBuffer.allocate(256);
        while(inChannel.read(buf) != -1){
            buf.flip();
            outChannel.write(buf);
            buf.clear();
        }
    }

    public static FileChannel extractChannel(InputStream in) {
        if (in instanceof FilterInputStream) {
            try {
                // Reads the protected field FilterInputStream.in by reflection, and the loop walks
                // nested wrappers, e.g. a BufferedInputStream around a FileInputStream yields that
                // file's channel.
                Field f = FilterInputStream.class.getDeclaredField("in");
                f.setAccessible(true);
                do {
                    in = (InputStream) f.get(in);
                } while(in instanceof FilterInputStream);
                return in instanceof FileInputStream ? ((FileInputStream) in).getChannel() : null;
            } catch (Throwable e) {
                log.warn("Channel exception: " + e.getMessage());
                return null;
            }
        }
        return null;
    }
}
