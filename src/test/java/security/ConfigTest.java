/*
 * Reads the configuration roots that the program fills at start and checks the permission map, the
 * OIDC default tenant and an expanded default. App.start comes first because these static fields
 * hold values only after startup. The expected permission keys and values are exactly the ones App
 * sets as system properties.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.oidc.OidcTenantConfig.ApplicationType;
import io.quarkus.runtime.generated.Config;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void rootsTakeMapsParentNamesEnumsAndExpandedDefaults() {
        App.start();
        assertEquals(Set.of("signed", "closed", "open"), Config.HttpBuildTimeConfig.auth.permissions.keySet());
        assertEquals(List.of("/closed/*"), Config.HttpBuildTimeConfig.auth.permissions.get("closed").paths.get());
        assertEquals("deny", Config.HttpBuildTimeConfig.auth.permissions.get("closed").policy);
        assertTrue(Config.OidcConfig.defaultTenant.publicKey.isPresent());
        // The key set is the failure message, so an unexpected named tenant shows up by name.
        assertTrue(Config.OidcConfig.namedTenants.isEmpty(), Config.OidcConfig.namedTenants.keySet().toString());
        assertEquals(ApplicationType.SERVICE, Config.OidcConfig.defaultTenant.applicationType);
        // The upload directory default is built from java.io.tmpdir, so the expected value is
        // derived the same way on any machine.
        assertEquals(System.getProperty("java.io.tmpdir") + "/uploads", Config.HttpConfiguration_2.body.uploadsDirectory);
    }
}
