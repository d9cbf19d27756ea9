/*
 * Checks a URL-based watch-list agent against a JDK HttpServer bound to a free loopback port,
 * which is started before each test and stopped after it. Each test builds a ListAgent, a minimal
 * subclass that copies the connection's reader into a Writer, and then calls the public
 * readWatchList(Writer). Download, decompression, charset choice and error mapping therefore all
 * come from UrlAgent itself. Canned responses are registered by path in startServer. The tests
 * assert the text written, the exception types, status codes and message parts, and how the single
 * URL custom parameter is read and updated.
 */
package com.lanvovel.updater.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvovel.nf2sl.service.entity.CustomParameter;
import com.lanvovel.nf2sl.service.exception.CustomParameterException;
import com.lanvovel.nf2sl.service.exception.WatchListException;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UrlAgentTest {

    /**
     * Fixed constructor arguments and trivial name and cron overrides let the tests reach
     * UrlAgent's HTTP handling; only the body-reading hook does real work.
     */
    static class ListAgent extends UrlAgent {
        ListAgent(String href) {
            super(42, 7, 3, href);
        }

        @Override
        public String getName() {
            return "List agent";
        }

        @Override
        public String getDefaultCronExpr() {
            return "0 0 * * *";
        }

        @Override
        protected void readWatchList(URLConnection con, Writer out) throws IOException {
            assertNotNull(out);
            try (var reader = getBufferedReader(con)) {
                IOUtils.copy(reader, out);
            }
        }
    }

    private HttpServer server;
    private String base;

    /**
     * Registers one handler per path; a null header argument leaves that header out, so one helper
     * serves plain, gzipped, charset-tagged and redirect responses.
     */
    private void respond(String path, int status, String contentType, String encoding, byte[] body, String location) {
        server.createContext(path, exchange -> {
            if (contentType != null) {
                exchange.getResponseHeaders().add("Content-Type", contentType);
            }
            if (encoding != null) {
                exchange.getResponseHeaders().add("Content-Encoding", encoding);
            }
            if (location != null) {
                exchange.getResponseHeaders().add("Location", location);
            }
            // In the JDK server a length of -1 means no body, so the empty redirect body is sent
            // with no content; any other length is declared before the write.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @BeforeEach
    void startServer() throws IOException {
        // Port 0 lets the system pick a free port, so tests never clash over a fixed one; the
        // chosen port is read back to build the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        respond("/plain", 200, "text/plain", null, "10.0.0.0,8\n".getBytes(StandardCharsets.US_ASCII), null);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
            gz.write("192.168.0.0,16\n".getBytes(StandardCharsets.US_ASCII));
        }
        respond("/gzip", 200, "text/plain", "gzip", zipped.toByteArray(), null);
        // The test expects UTF-8 to be picked out of a Content-Type that carries a further
        // parameter after the charset.
        respond("/utf8", 200, "text/plain; charset=UTF-8; x=1", null, "Zürich\n".getBytes(StandardCharsets.UTF_8), null);
        // The same text as ISO-8859-1 bytes with no charset named; the test expects them to come
        // back as Zürich, which ISO-8859-1 decoding gives.
        respond("/latin", 200, "text/plain", null, "Zürich\n".getBytes(StandardCharsets.ISO_8859_1), null);
        // A 301 with only a Location header pointing at an https URL on port 1; the test expects
        // it to be reported as an error naming that target, not followed.
        respond("/moved", 301, null, null, new byte[0], "https://127.0.0.1:1/list");
        server.start();
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    /**
     * Runs one full download of base plus path through a fresh agent and returns exactly what it
     * wrote.
     */
    private String read(String path) throws IOException {
        ListAgent agent = new ListAgent(base + path);
        StringWriter out = new StringWriter();
        agent.readWatchList(out);
        return out.toString();
    }

    @Test
    void downloadsPlainGzippedAndCharsetBodies() throws IOException {
        assertEquals("10.0.0.0,8\n", read("/plain"));
        assertEquals("192.168.0.0,16\n", read("/gzip"));
        assertEquals("Zürich\n", read("/utf8"));
        assertEquals("Zürich\n", read("/latin"));
        // A null writer is expected to be rejected as a WatchListException.
        assertThrows(WatchListException.class, () -> new ListAgent(base + "/plain").readWatchList(null));
    }

    @Test
    void httpErrorsKeepTheirStatus() {
        // No context is registered for /missing, so the JDK server answers 404, and the test
        // expects that code to be kept in the exception.
        WatchListHttpException e = assertThrows(WatchListHttpException.class, () -> read("/missing"));
        assertEquals(404, e.getHttpResponseCode());
        e = assertThrows(WatchListHttpException.class, () -> read("/moved"));
        assertEquals(301, e.getHttpResponseCode());
        assertTrue(e.getMessage().endsWith(" to https://127.0.0.1:1/list"), e.getMessage());
    }

    @Test
    void unreachableHostsFail() throws IOException {
        WatchListException e = assertThrows(WatchListException.class,
                () -> new ListAgent("http://no-such-host.invalid/list").readWatchList(new StringWriter()));
        assertTrue(e.getMessage().startsWith("Unknown host: "), e.getMessage());

        int port;
        // Binds a loopback socket on a free port and closes it at once, leaving a port where
        // nothing is likely to listen, so the connect is refused and the failure names the href.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        String href = "http://127.0.0.1:" + port + "/list";
        e = assertThrows(WatchListException.class, () -> new ListAgent(href).readWatchList(new StringWriter()));
        assertTrue(e.getMessage().startsWith("Connection to " + href + " failed: "), e.getMessage());
    }

    @Test
    void urlIsTheOneCustomParameter() {
        // The agent is expected to expose one custom parameter, id 1, whose value and default both
        // start as the constructor URL.
        ListAgent agent = new ListAgent(base + "/plain");
        List<CustomParameter> params = agent.getCustomParams();
        assertEquals(1, params.size());
        assertEquals(1, params.get(0).getId());
        assertEquals(base + "/plain", params.get(0).getValue());
        assertEquals(base + "/plain", params.get(0).getDefaultValue());

        // The update list puts an unrelated id-2 parameter first; the test expects it to be
        // ignored and the id-1 value to reach both getURL and the parameter.
        CustomParameter other = new CustomParameter(2, "Other", params.get(0).getType(), null);
        CustomParameter url = new CustomParameter(1, "URL", params.get(0).getType(), null);
        url.setValue(base + "/gzip");
        agent.updateCustomParams(List.of(other, url));
        assertEquals(base + "/gzip", agent.getURL());
        assertEquals(base + "/gzip", agent.getCustomParams().get(0).getValue());

        // A list without id 1 gives IllegalArgumentException; a value that is not a valid URL,
        // whether set later or passed at construction, gives CustomParameterException.
        assertThrows(IllegalArgumentException.class, () -> agent.updateCustomParams(List.of(other)));
        url.setValue("no scheme");
        assertThrows(CustomParameterException.class, () -> agent.updateCustomParams(List.of(url)));
        assertThrows(CustomParameterException.class, () -> new ListAgent("::"));
    }
}
