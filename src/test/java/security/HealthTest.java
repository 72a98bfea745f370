/*
 * Requests each health route and requires status 200 and a JSON body whose status member is UP.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class HealthTest {

    @Test
    void everyHealthRouteIsUp() throws Exception {
        for (String path : new String[] { "/q/health", "/q/health/live", "/q/health/ready", "/q/health/group", "/q/health/well" }) {
            HttpResponse<String> response = App.get(path);
            assertEquals(200, response.statusCode(), path);
            // Stripping all whitespace makes the prefix check work with both compact and
            // pretty-printed JSON.
            assertTrue(response.body().replaceAll("\\s", "").startsWith("{\"status\":\"UP\""), path);
        }
    }
}
