/*
 * Covers the program's HTTP start-up behaviour and its security checks. Two tests go over HTTP
 * through App: one sends a plain request outside the q paths, the other a CORS preflight. The
 * third skips HTTP and looks up, in the storage that SecurityCheckRecorder fills at start, the
 * check registered for each security interceptor's intercept method. It then applies each check
 * directly to an anonymous identity and to alice with role user. An Unauthorized result is
 * expected for anonymous callers and Forbidden for a signed-in caller refused on other grounds.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.quarkus.security.ForbiddenException;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.runtime.QuarkusPrincipal;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor;
import io.quarkus.security.runtime.interceptor.DenyAllInterceptor;
import io.quarkus.security.runtime.interceptor.PermitAllInterceptor;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;

import java.net.http.HttpResponse;

import javax.interceptor.InvocationContext;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void pathOutsideQReachesResteasy() throws Exception {
        HttpResponse<String> response = App.get("/anything");
        // A 404 whose body lacks "Resource not found" and which is served as HTML with UTF-8 is
        // what this test takes as the RESTEasy reply rather than the q-path router's.
        assertEquals(404, response.statusCode());
        assertFalse(response.body().contains("Resource not found"));
        assertEquals("text/html;charset=UTF-8", response.headers().firstValue("Content-Type").orElse(""));
    }

    @Test
    void corsPreflightGetsAllowHeaders() throws Exception {
        // Origin plus Access-Control-Request-Method makes this OPTIONS request a CORS preflight.
        HttpResponse<String> response = App.send("OPTIONS", "/anything", "Origin", "http://client.test", "Access-Control-Request-Method", "POST");
        assertEquals("http://client.test", response.headers().firstValue("Access-Control-Allow-Origin").orElse(""));
        assertEquals("POST", response.headers().firstValue("Access-Control-Allow-Methods").orElse(""));
    }

    @Test
    void interceptorChecksRefuseAndPass() throws Exception {
        // The check storage is filled during start, so the program must run before any lookup.
        App.start();
        SecurityIdentity anonymous = QuarkusSecurityIdentity.builder().setAnonymous(true).build();
        SecurityIdentity alice = QuarkusSecurityIdentity.builder().setPrincipal(new QuarkusPrincipal("alice")).addRole("user").build();
        // The method and parameter arguments are null; each check here decides on the identity
        // alone.
        assertThrows(UnauthorizedException.class, () -> check(AuthenticatedInterceptor.class).apply(anonymous, null, null));
        assertDoesNotThrow(() -> check(AuthenticatedInterceptor.class).apply(alice, null, null));
        assertThrows(UnauthorizedException.class, () -> check(DenyAllInterceptor.class).apply(anonymous, null, null));
        // DenyAll refuses both identities, but with Forbidden for alice because she is
        // authenticated.
        assertThrows(ForbiddenException.class, () -> check(DenyAllInterceptor.class).apply(alice, null, null));
        assertDoesNotThrow(() -> check(PermitAllInterceptor.class).apply(anonymous, null, null));
        assertThrows(UnauthorizedException.class, () -> check(RolesAllowedInterceptor.class).apply(anonymous, null, null));
        // alice's role user is not enough for the roles this check requires, so she gets Forbidden
        // rather than Unauthorized.
        assertThrows(ForbiddenException.class, () -> check(RolesAllowedInterceptor.class).apply(alice, null, null));
    }

    /**
     * Looks up the check stored for the interceptor's own intercept method; that lookup throws
     * NoSuchMethodException if the method is absent.
     */
    private static SecurityCheck check(Class<?> interceptor) throws NoSuchMethodException {
        return SecurityCheckRecorder.getStorage().getSecurityCheck(interceptor.getDeclaredMethod("intercept", InvocationContext.class));
    }
}
