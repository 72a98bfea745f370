/*
 * Gives the static-resources recorder a set at static init, then starts it and stores what start
 * returns under "proxykey121".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

/**
 * Startup step that stores the static resources route under "proxykey121"; the program ships no static resources.
 */
public class StaticResourcesProcessor$runtimeInit1186093006 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // The set stays empty, so staticInit receives no entries.
        results[1] = new HashSet();
        results[0] = new StaticResourcesRecorder();
        ((StaticResourcesRecorder) results[0]).staticInit((Set) results[1]);
        // Called after staticInit on the same recorder object.
        context.putValue("proxykey121", ((StaticResourcesRecorder) results[0]).start());
    }
}
