/*
 * Creates the application executor from the thread-pool config and ties it to the shutdown
 * context, using a thread factory and an execution-context handler from one VertxCoreRecorder.
 * VertxCoreProcessor reads the result under "proxykey50", so this step must precede it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Startup step that creates the application's executor and stores it under "proxykey50".
 */
public class ThreadPoolSetup$createExecutor1535137475 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        results[1] = new VertxCoreRecorder();
        results[0] = new ExecutorRecorder();
        // LaunchMode.NORMAL is fixed here, matching the mode ApplicationImpl sets in static init.
        // The shutdown context is the one stored under its own class name.
        context.putValue("proxykey50", ((ExecutorRecorder) results[0]).setupRunTime((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), Config.ThreadPoolConfig, LaunchMode.NORMAL, ((VertxCoreRecorder) results[1]).createThreadFactory(), ((VertxCoreRecorder) results[1]).executionContextHandler()));
    }
}
