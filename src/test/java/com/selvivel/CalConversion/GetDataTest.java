/*
 * Runs getData against a real HTTP server bound to the loopback address, calling execute(url) and
 * blocking on get() for the result. One test serves a two-line body and checks the text that comes
 * back; the other passes a string that is not a URL and expects null.
 */
package com.selvivel.CalConversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GetDataTest {

    @Test
    public void returnsTheLinesAtTheUrlJoined() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address
        // when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rates", exchange -> {
            // The body is "1.5\n2.25\n"; the expected "1.52.25" shows the lines appended to each
            // other with their line breaks dropped.
            byte[] body = "1.5\n2.25\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/rates";
            assertEquals("1.52.25", new getData().execute(url).get());
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void malformedUrlReturnsNull() throws Exception {
        assertNull(new getData().execute("not a url").get());
    }
}
