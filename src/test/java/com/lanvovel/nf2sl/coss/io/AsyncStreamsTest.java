/*
 * Tests AsyncOutputStream and AsyncInputStream over a real loopback TCP pair: before each test a
 * server channel is bound, a client connects and the accepted channel is kept, and after each test
 * all three are closed. One test writes on the client and reads on the accepted side, mixing
 * single-byte and array calls, then checks end of stream. The others check that a read returns
 * whatever has arrived so far and that a read with nothing sent throws SocketTimeoutException
 * after waiting.
 */
package com.lanvovel.nf2sl.coss.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.channels.AsynchronousServerSocketChannel;
import java.nio.channels.AsynchronousSocketChannel;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AsyncStreamsTest {
    private AsynchronousServerSocketChannel server;
    private AsynchronousSocketChannel client;
    private AsynchronousSocketChannel accepted;

    @BeforeEach
    void connect() throws Exception {
        // Port 0 lets the system pick a free port, so parallel runs do not clash; only the
        // loopback address is used.
        server = AsynchronousServerSocketChannel.open().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        // The accept is started before connecting so its future completes when the client arrives;
        // both waits are capped at five seconds so a failed connection fails the test instead of
        // hanging it.
        Future<AsynchronousSocketChannel> accept = server.accept();
        client = AsynchronousSocketChannel.open();
        client.connect(server.getLocalAddress()).get(5, TimeUnit.SECONDS);
        accepted = accept.get(5, TimeUnit.SECONDS);
    }

    @AfterEach
    void close() throws IOException {
        client.close();
        accepted.close();
        server.close();
    }

    @Test
    void bytesCrossTheChannelPair() throws IOException {
        byte[] data = new byte[5000];
        new Random(1).nextBytes(data);
        AsyncOutputStream out = new AsyncOutputStream(client, 64, 5000);
        // The stream gets 5002 bytes in all: one byte, the first 10 data bytes, the remaining
        // 4990, and a final byte.
        out.write(7);
        out.write(data, 0, 10);
        out.write(data, 10, data.length - 10);
        out.write(200);
        // Closing pushes out whatever is still buffered, so the reader below can get every byte.
        out.close();

        AsyncInputStream in = new AsyncInputStream(accepted, 64, new AtomicLong(TimeUnit.SECONDS.toNanos(5)), 5000);
        assertEquals(7, in.read());
        byte[] got = new byte[data.length];
        int n = 0;
        // A single read may return fewer bytes than asked, so the loop keeps adding the count
        // until all 5000 have arrived, asking for at most 100 at a time.
        while (n < got.length) {
            n += in.read(got, n, Math.min(100, got.length - n));
        }
        assertArrayEquals(data, got);
        assertEquals(200, in.read());
        // Shutting down the client's output sends end of stream, so the next read returns -1
        // instead of waiting for more data.
        client.shutdownOutput();
        assertEquals(-1, in.read(new byte[10], 0, 10));
    }

    @Test
    void readReturnsTheBytesThePeerHasSentSoFar() throws IOException {
        AsyncOutputStream out = new AsyncOutputStream(client, 64, 5000);
        out.write(new byte[] {1, 2, 3}, 0, 3);
        // Without the flush the three bytes could stay in the writer's buffer and the read below
        // would time out.
        out.flush();
        AsyncInputStream in = new AsyncInputStream(accepted, 64, 1000);
        byte[] got = new byte[10];
        // The read returns the 3 bytes available rather than waiting to fill all 10 slots.
        assertEquals(3, in.read(got, 0, got.length));
        assertArrayEquals(new byte[] {1, 2, 3}, Arrays.copyOf(got, 3));
    }

    @Test
    void readWithNoDataTimesOut() {
        AsyncInputStream in = new AsyncInputStream(accepted, 64, 200);
        long start = System.nanoTime();
        assertThrows(SocketTimeoutException.class, in::read);
        // The elapsed-time check shows the read really waited before throwing, allowing some slack
        // below the configured wait.
        assertEquals(true, System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(150));
    }
}
