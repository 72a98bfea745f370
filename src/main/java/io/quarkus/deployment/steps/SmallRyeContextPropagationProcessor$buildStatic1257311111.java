/*
 * Collects through ServiceLoader every ThreadContextProvider and every ContextManagerExtension
 * visible to the thread context class loader into two new lists. It then passes both lists to the
 * recorder's static init. It runs during static init, before the ArC container step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

/**
 * Startup step that hands the thread context providers and manager extensions found on the class path to context
 * propagation.
 */
public class SmallRyeContextPropagationProcessor$buildStatic1257311111 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        results[1] = new ArrayList();
        // ServiceLoader instantiates providers while iterating, so a provider that fails to load
        // throws ServiceConfigurationError out of this step. When none are found, the list stays
        // empty and is still passed on.
        ServiceLoader.load(ThreadContextProvider.class).forEach(((List) results[1])::add);
        results[2] = new ArrayList();
        ServiceLoader.load(ContextManagerExtension.class).forEach(((List) results[2])::add);
        results[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) results[0]).configureStaticInit((List) results[1], (List) results[2]);
    }
}
