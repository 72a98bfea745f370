/*
 * Runs OidcRecorder.setup with the OIDC and TLS config roots and the value VertxCoreProcessor
 * stored under "proxykey55". It must run after that step and before
 * ArcProcessor.initRuntimeSupplierBeans, which reads "proxykey64"; doStart keeps that order.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

/**
 * Startup step that sets up the OIDC tenants and stores the TenantConfigBean supplier under "proxykey64".
 */
public class OidcBuildStep$setup1522306341 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        results[0] = new OidcRecorder();
        // The cast means a value of another type under "proxykey55" fails here with
        // ClassCastException.
        context.putValue("proxykey64", ((OidcRecorder) results[0]).setup(Config.OidcConfig, (Supplier) context.getValue("proxykey55"), Config.TlsConfig));
    }
}
