/*
 * Hands ArcRecorder two suppliers keyed by bean identifier at runtime start;
 * TenantConfigBean_Bean.create looks its supplier up in ArcRecorder.supplierMap by that same
 * identifier. This step must run after OidcBuildStep has stored its value under "proxykey64", as
 * doStart orders it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Map;

/**
 * Startup step that registers the runtime synthetic bean suppliers stored under "proxykey60" and "proxykey64".
 */
public class ArcProcessor$initRuntimeSupplierBeans1046224341 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initRuntimeSupplierBeans");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // The map keys must equal the beans' getIdentifier strings exactly. Map.of rejects null
        // values, so this throws NullPointerException if either context value is null.
        results[0] = new ArcRecorder();
        ((ArcRecorder) results[0]).initRuntimeSupplierBeans((Map) Map.of("org.eclipse.microprofile.context.ManagedExecutor_Bean", context.getValue("proxykey60"), "io.quarkus.oidc.runtime.TenantConfigBean_Bean", context.getValue("proxykey64")));
    }
}
