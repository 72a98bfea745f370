/*
 * Checks each of the three path policies with and without a valid token.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Instant;

import org.junit.jupiter.api.Test;

class PermissionTest {

    @Test
    void authenticatedDenyAndPermitPolicies() throws Exception {
        String alice = AuthenticationTest.bearer(Instant.now().plusSeconds(300));
        assertEquals(401, App.get("/signed/x").statusCode());
        // 404 shows the authenticated policy let the request through and only the resource was
        // missing.
        assertEquals(404, App.get("/signed/x", "Authorization", alice).statusCode());
        assertEquals(401, App.get("/closed/x").statusCode());
        assertEquals(403, App.get("/closed/x", "Authorization", alice).statusCode());
        // The permit policy admits an anonymous request, leaving 404.
        assertEquals(404, App.get("/open/x").statusCode());
    }
}
