/*
 * Builds the OpenAPI handler from the runtime config root and stores it under "proxykey21", where
 * later steps can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

/**
 * Startup step that stores the OpenAPI document handler under "proxykey21".
 */
public class SmallRyeOpenApiProcessor$handler1403423862 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // A new recorder per run; only the handler it returns outlives this step.
        results[0] = new OpenApiRecorder();
        context.putValue("proxykey21", ((OpenApiRecorder) results[0]).handler(Config.OpenApiRuntimeConfig));
    }
}
