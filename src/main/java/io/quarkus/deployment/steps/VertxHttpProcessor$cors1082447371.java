package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/**
 * Startup step that stores the CORS handler under "proxykey44"; it is null unless quarkus.http.cors is true.
 */
public class VertxHttpProcessor$cors1082447371 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    /**
     * Anything that reads "proxykey44" must accept a null value.
     */
    public void deploy_0(StartupContext context, Object[] results) {
        results[0] = new CORSRecorder();
        // Takes the runtime HTTP config only.
        context.putValue("proxykey44", ((CORSRecorder) results[0]).corsHandler(Config.HttpConfiguration_2));
    }
}
