/*
 * Registers the value under "proxykey133" as the only shutdown listener, together with the
 * shutdown config root. doStart runs this just before the socket opens.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.List;

/**
 * Startup step that hands the graceful shutdown filter under "proxykey133" to the shutdown recorder.
 */
public class ShutdownListenerBuildStep$setupShutdown1283472813 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // List.of rejects a null element, so this throws NullPointerException if the context holds
        // null under "proxykey133".
        results[0] = new ShutdownRecorder();
        ((ShutdownRecorder) results[0]).setListeners((List) List.of(context.getValue("proxykey133")), Config.ShutdownConfig);
    }
}
