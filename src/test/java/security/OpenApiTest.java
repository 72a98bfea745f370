/*
 * Fetches the OpenAPI document in its default YAML form and in JSON.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OpenApiTest {

    @Test
    void documentInYamlAndJson() throws Exception {
        String yaml = App.get("/q/openapi").body();
        assertTrue(yaml.startsWith("---\nopenapi: 3.0.3") && yaml.contains("title: Security API"), yaml);
        String json = App.get("/q/openapi?format=json").body();
        // Whitespace is removed so JSON formatting does not affect the check.
        assertTrue(json.replaceAll("\\s", "").startsWith("{\"openapi\":\"3.0.3\""), json);
    }
}
