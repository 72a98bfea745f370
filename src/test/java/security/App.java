/*
 * Starts the program in-process once per JVM and sends it HTTP requests through one shared client.
 * start is synchronized and guarded by base, so every test class can call it in any order and only
 * the first call sets properties and starts the program. send and get call start themselves, so
 * callers need no setup.
 */
package security;

import io.quarkus.runner.ApplicationImpl;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Starts the program once per JVM on a free port of 127.0.0.1, with CORS on and three path permissions, and sends
 * it requests.
 */
final class App {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static String base;

    static synchronized void start() {
        if (base == null) {
            System.setProperty("quarkus.http.host", "127.0.0.1");
            // Port 0 lets the server choose a free port.
            System.setProperty("quarkus.http.port", "0");
            System.setProperty("quarkus.http.cors", "true");
            // Each row is a permission name, its path pattern and its policy, written as the two
            // matching quarkus.http.auth.permission properties.
            for (String[] permission : new String[][] { { "signed", "/signed/*", "authenticated" }, { "closed", "/closed/*", "deny" }, { "open", "/open/*", "permit" } }) {
                System.setProperty("quarkus.http.auth.permission." + permission[0] + ".paths", permission[1]);
                System.setProperty("quarkus.http.auth.permission." + permission[0] + ".policy", permission[2]);
            }
            new ApplicationImpl().start(new String[0]);
            // The URL uses whatever quarkus.http.port holds after start, so it is only correct if
            // starting replaces the 0 with the bound port.
            base = "http://127.0.0.1:" + System.getProperty("quarkus.http.port");
        }
    }

    static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        start();
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path)).method(method, HttpRequest.BodyPublishers.noBody());
        // headers must be name-value pairs; the guard skips the builder call when none are given.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path, String... headers) throws Exception {
        return send("GET", path, headers);
    }
}
