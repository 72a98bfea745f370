/*
 * Builds Vert.x from its config root on the executor under "proxykey50" and the shutdown context.
 * OidcBuildStep and VertxHttpProcessor.openSocket both read the value put under "proxykey55", so
 * this step must run before both.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Startup step that configures Vert.x on the executor under "proxykey50" and stores its supplier under "proxykey55".
 */
public class VertxCoreProcessor$build1620286787 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        results[0] = new VertxCoreRecorder();
        // The fourth argument is an empty list. The cast to ExecutorService fails with
        // ClassCastException if "proxykey50" holds another type.
        context.putValue("proxykey55", ((VertxCoreRecorder) results[0]).configureVertx(Config.VertxConfiguration, LaunchMode.NORMAL, (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), List.of(), (ExecutorService) context.getValue("proxykey50")));
    }
}
