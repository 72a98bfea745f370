package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;
import java.util.Map;

/**
 * Startup step that starts the ArC container, registers the static synthetic bean supplier under key 40 and
 * notifies the bean container listeners under keys 87 and 48. The bean container is stored under "proxykey119".
 */
public class ArcProcessor$initializeContainer1810373475 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    /**
     * The container must exist before the listeners can be notified with it, so results[1] is set
     * first.
     */
    public void deploy_0(StartupContext context, Object[] results) {
        try {
            results[0] = new ArcRecorder();
            // Needs the ShutdownContext stored under its class name before this static step runs.
            results[1] = ((ArcRecorder) results[0]).getContainer((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
            ((ArcRecorder) results[0]).initStaticSupplierBeans((Map) Map.of("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport_Bean", context.getValue("proxykey40")));
            // Map.of and List.of reject nulls, so keys 40, 87 and 48 must be set by the earlier
            // static-init steps.
            context.putValue("proxykey119", ((ArcRecorder) results[0]).initBeanContainer((ArcContainer) results[1], (List) List.of(context.getValue("proxykey87"), context.getValue("proxykey48"))));
        } catch (Exception e) {
            // Wraps any failure, checked ones included, so it escapes deploy as unchecked and
            // aborts startup.
            throw new RuntimeException(e);
        }
    }
}
