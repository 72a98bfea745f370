/*
 * Configures context propagation with the executor service stored under "proxykey50". It then
 * stores a managed executor built from that same service under "proxykey60".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build882962790 implements StartupTask {

    public SmallRyeContextPropagationProcessor$build882962790() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        results[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder)results[0]).configureRuntime((ExecutorService)context.getValue("proxykey50"));
        // initializeManagedExecutor runs only after configureRuntime has received the same
        // executor service.
        context.putValue("proxykey60", ((SmallRyeContextPropagationRecorder)results[0]).initializeManagedExecutor((ExecutorService)context.getValue("proxykey50")));
    }
}
