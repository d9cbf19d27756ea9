/*
 * Exposes an AsynchronousSocketChannel as a blocking InputStream: each read waits on the channel's
 * Future for a bounded time and turns timeouts, interrupts and failures into IOExceptions. Bytes
 * are staged in one heap buffer that fill() refills, and requests at least as large as that buffer
 * are read straight into the caller's array. The wait is either a fixed timeoutMs or, when a
 * shared AtomicLong is supplied, a deadline that waitRead re-reads in steps so other threads can
 * change it mid-read. Close only discards buffered bytes; the channel stays open.
 */
package com.lanvovel.nf2sl.coss.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousSocketChannel;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public class AsyncInputStream extends InputStream {

  /**
   * Longest single wait in waitRead, so a changed shared timeout is noticed at least once every 60
   * seconds.
   */
  private static final long READ_TIMEOUT_STEP_NANOS = TimeUnit.SECONDS.toNanos(60);

  private final ByteBuffer buf;
  private final AsynchronousSocketChannel socketChannel;
  /**
   * When null, asyncRead waits the fixed timeoutMs; otherwise the value is read live and a value
   * of zero or less means wait without limit.
   */
  private final AtomicLong timeoutNanos;
  private final long timeoutMs;

  public AsyncInputStream(AsynchronousSocketChannel socketChannel, int bufCapacity, AtomicLong timeoutNanos,
      long timeoutMs) {
    super();
    this.socketChannel = socketChannel;
    this.buf = ByteBuffer.allocate(bufCapacity);
    this.timeoutNanos = timeoutNanos;
    this.timeoutMs = timeoutMs;
    // A limit of 0 marks the buffer empty, so the first read calls fill() instead of returning
    // unread zero bytes.
    buf.limit(0);
  }

  public AsyncInputStream(AsynchronousSocketChannel socketChannel, int bufCapacity, long timeoutMs) {
    this(socketChannel, bufCapacity, null, timeoutMs);
  }

  @Override
  public int read() throws IOException {
    if (!buf.hasRemaining()) {
      int nread = fill();
      if (nread <= 0) {
        return -1;
      }
    }
    return buf.get() & 0xff;
  }

  private int read1(byte[] b, int off, int len) throws IOException {
    if (!buf.hasRemaining()) {
      // A request at least the buffer's size skips the copy and fills the caller's array directly.
      if (len >= buf.capacity()) {
        return asyncRead(ByteBuffer.wrap(b, off, len));
      } else {
        int nread = fill();
        if (nread <= 0) {
          return -1;
        }
      }
    }
    int cnt = Math.min(buf.remaining(), len);
    buf.get(b, off, cnt);
    return cnt;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    // ORing the values gives a negative result if any one is negative, including an overflowed off
    // + len or a range past the array's end.
    if ((off | len | (off + len) | (b.length - (off + len))) < 0) {
      throw new IndexOutOfBoundsException();
    }
    if (len == 0) {
      return 0;
    }

    int n = 0;
    do {
      int nread = read1(b, off + n, len - n);
      if (nread <= 0) {
        // End of stream or a failed read is reported only when nothing was copied yet; otherwise
        // the bytes already read are returned.
        return (n == 0) ? nread : n;
      }
      n += nread;
      // Stops once the buffer is drained, so a peer that waits for a reply gets the bytes it sent.
    } while (n < len && buf.hasRemaining());

    return n;
  }

  @Override
  public long skip(long n) throws IOException {
    if (n <= 0) {
      return 0;
    }
    if (!buf.hasRemaining()) {
      int nread = fill();
      if (nread <= 0) {
        return 0;
      }
    }
    long skipped = Math.min(buf.remaining(), n);
    // The cast cannot overflow because skipped is at most remaining(), an int.
    buf.position(buf.position() + (int) skipped);
    return skipped;
  }

  @Override
  public void close() throws IOException {
    buf.limit(0);
  }

  private int fill() throws IOException {
    buf.clear();
    return asyncRead(buf);
  }

  private int asyncRead(ByteBuffer buf) throws IOException {
    Future<Integer> f = socketChannel.read(buf);
    try {
      int n = timeoutNanos == null ? f.get(timeoutMs, TimeUnit.MILLISECONDS) : waitRead(f);
      // After a fill, flip makes exactly the bytes just read, positions 0 to n, available to
      // get().
      buf.flip();
      return n;
    } catch (InterruptedException e) {
      throw new InterruptedIOException("Socket read interrupted");
    } catch (ExecutionException e) {
      throw new IOException(e.getCause().getMessage(), e.getCause());
    } catch (TimeoutException e) {
      throw new SocketTimeoutException("Socket read timeout: " + timeoutMs);
    } finally {
      // Cancels a read left pending by a timeout or interrupt so it does not stay outstanding on
      // the channel.
      if (!f.isDone()) {
        f.cancel(true);
      }
    }
  }

  private int waitRead(Future<Integer> f) throws SocketTimeoutException, ExecutionException, InterruptedException {
    // Example with 150 s: wait 60 s, then min(60, 150 - 60) = 60, then min(60, 150 - 120) = 30,
    // then 0 and a SocketTimeoutException.
    long t = timeoutNanos.get();
    long start = System.nanoTime();
    long timeout = t > 0 ? Math.min(READ_TIMEOUT_STEP_NANOS, t) : READ_TIMEOUT_STEP_NANOS;
    for (;;) {
      try {
        return f.get(timeout, TimeUnit.NANOSECONDS);
      } catch (TimeoutException e) {
        t = timeoutNanos.get();
        timeout = t > 0 ? Math.min(READ_TIMEOUT_STEP_NANOS, start + t - System.nanoTime())
            : READ_TIMEOUT_STEP_NANOS;
        if (timeout <= 0) {
          throw new SocketTimeoutException("Socket read timeout " + TimeUnit.NANOSECONDS.toSeconds(t) + "s");
        }
      }
    }
  }
}
