/*
 * Checks that a protected path answers 401 both to a bearer token with altered trailing characters
 * and to one that expired a minute ago.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Instant;
import java.util.Set;

import org.junit.jupiter.api.Test;

import signin.SignInStandIn;

class AuthenticationTest {

    /**
     * Also used by PermissionTest to get a valid token for the subject alice.
     */
    static String bearer(Instant expiry) throws Exception {
        return "Bearer " + SignInStandIn.token("alice", Set.of("user"), expiry);
    }

    @Test
    void brokenOrExpiredTokenIsRefused() throws Exception {
        String valid = bearer(Instant.now().plusSeconds(300));
        // Swapping the last four characters keeps the length but breaks the signature; the ternary
        // makes the replacement always differ, so a token ending in AAAA gets BBBB.
        String tampered = valid.substring(0, valid.length() - 4) + (valid.endsWith("AAAA") ? "BBBB" : "AAAA");
        assertEquals(401, App.get("/signed/x", "Authorization", tampered).statusCode());
        assertEquals(401, App.get("/signed/x", "Authorization", bearer(Instant.now().minusSeconds(60))).statusCode());
    }
}
