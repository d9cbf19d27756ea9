/*
 * Exposes an AsynchronousSocketChannel as a blocking OutputStream that gathers small writes in a
 * heap buffer and sends them on flush or when they no longer fit. Writes at least as large as the
 * buffer first flush what is pending, keeping byte order, then go straight to the channel.
 * asyncWrite loops until every byte is sent, waiting at most timeout milliseconds per channel
 * write.
 */
package com.lanvovel.nf2sl.coss.io;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousSocketChannel;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AsyncOutputStream extends OutputStream {

  private final ByteBuffer buf;
  private final AsynchronousSocketChannel socketChannel;
  private final long timeout;

  public AsyncOutputStream(AsynchronousSocketChannel socketChannel, int bufCapacity, long timeout) {
    super();
    this.socketChannel = socketChannel;
    this.buf = ByteBuffer.allocate(bufCapacity);
    this.timeout = timeout;
  }

  @Override
  public void write(int b) throws IOException {
    // Flushing only when full means a single byte never needs the buffer to be empty.
    if (buf.position() >= buf.capacity()) {
      flush();
    }
    buf.put((byte) b);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    // Flushing first keeps buffered bytes ahead of the large array in the stream.
    if (len >= buf.capacity()) {
      flush();
      asyncWrite(ByteBuffer.wrap(b, off, len));
    } else {
      if (len > buf.capacity() - buf.position()) {
        flush();
      }
      buf.put(b, off, len);
    }
  }

  @Override
  public void flush() throws IOException {
    if (buf.position() > 0) {
      buf.flip();
      asyncWrite(buf);
      // compact moves any unsent bytes to the front so they go out before later writes.
      if (!buf.hasRemaining()) {
        buf.clear();
      } else {
        buf.compact();
      }
    }
  }

  @Override
  public void close() throws IOException {
    // Close only flushes; the channel stays open.
    flush();
  }

  private void asyncWrite(ByteBuffer buf) throws IOException {
    int n = 0;
    int total = buf.remaining();
    // One channel write may send part of the data, so writes repeat until the count captured
    // before the loop is reached.
    while (n < total) {
      Future<Integer> f = socketChannel.write(buf);
      try {
        int nwrite = f.get(timeout, TimeUnit.MILLISECONDS);
        if (nwrite > 0) {
          n += nwrite;
        } else {
          throw new IOException("Socket write failed");
        }
      } catch (InterruptedException e) {
        throw new InterruptedIOException("Socket write interrupted");
      } catch (ExecutionException e) {
        throw new IOException(e.getCause().getMessage(), e.getCause());
      } catch (TimeoutException e) {
        throw new SocketTimeoutException("Socket write timeout: " + timeout);
      } finally {
        if (!f.isDone()) {
          f.cancel(true);
        }
      }
    }
  }

}
