/*
 * Stand-in for the remote hosts the app talks to (the teaching system and its sign-on, the
 * classroom and physical-test sites, the sync server and the update source). It is not the real
 * servers: one HTTP server on port 80 and one HTTPS server on port 443 of this machine, each
 * handing a request to the stand-in registered for the request's Host header. They listen on the
 * loopback address the hostnames are mapped to. The build maps the
 * hostnames to this machine (target/hosts, read through -Djdk.net.hosts.file) and makes the
 * certificate (target/standin.p12) that the test trust store accepts.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One static table maps lower-cased host names to handlers. The first register call also starts
 * both listeners on the address that host resolves to; later calls only add to the table. dispatch
 * drops any port from the Host header, answers 404 for an unknown host and always closes the
 * exchange.
 */
public final class StandInHosts {
    private static final Map<String, HttpHandler> HOSTS = new ConcurrentHashMap<>();
    private static HttpServer http;
    private static HttpsServer https;

    private StandInHosts() {
    }

    /** Serves host (without port) through handler, starting the two listeners on first use. */
    public static synchronized void register(String host, HttpHandler handler) throws IOException {
        HOSTS.put(host.toLowerCase(), handler);
        if (http != null) {
            return;
        }
        // The listeners bind where the hosts are mapped (a loopback address of this machine).
        InetAddress loopback = InetAddress.getByName(host);
        http = HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("standin.http.port", 80)), 64);
        http.createContext("/", StandInHosts::dispatch);
        http.start();
        try {
            https = HttpsServer.create(new InetSocketAddress(loopback, Integer.getInteger("standin.https.port", 443)), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", StandInHosts::dispatch);
            https.start();
        } catch (Exception e) {
            throw new IOException("stand-in HTTPS listener", e);
        }
    }

    public static synchronized void unregister(String host) {
        HOSTS.remove(host.toLowerCase());
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("standin.keystore.password", "changeit").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host != null && host.indexOf(':') >= 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        HttpHandler handler = host == null ? null : HOSTS.get(host.toLowerCase());
        try {
            if (handler == null) {
                byte[] body = ("no stand-in for host " + host).getBytes();
                exchange.sendResponseHeaders(404, body.length);
                exchange.getResponseBody().write(body);
            } else {
                handler.handle(exchange);
            }
        } finally {
            exchange.close();
        }
    }
}
