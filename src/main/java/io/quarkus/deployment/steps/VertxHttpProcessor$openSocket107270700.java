/*
 * Starts the HTTP server through VertxHttpRecorder. It passes the Vert.x supplier under
 * "proxykey55", the build-time and runtime HTTP config roots, and an event loop thread count
 * worked out from the Vert.x config. doStart runs this last, after every step that prepares
 * handlers and shutdown.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.List;
import java.util.function.Supplier;

/**
 * Startup step that opens the HTTP server on the configured host and port.
 */
public class VertxHttpProcessor$openSocket107270700 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        try {
            results[1] = new VertxCoreRecorder();
            // calculateEventLoopThreads is called on the separate VertxCoreRecorder in slot 1, not
            // on the HTTP recorder.
            results[0] = new VertxHttpRecorder();
            ((VertxHttpRecorder) results[0]).startServer((Supplier) context.getValue("proxykey55"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), Config.HttpBuildTimeConfig, Config.HttpConfiguration_2, LaunchMode.NORMAL, false, true, ((VertxCoreRecorder) results[1]).calculateEventLoopThreads(Config.VertxConfiguration), List.of(), false);
        } catch (Exception e) {
            // Any exception from startServer is wrapped with its cause kept, so a startup failure
            // reaches doStart as a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
