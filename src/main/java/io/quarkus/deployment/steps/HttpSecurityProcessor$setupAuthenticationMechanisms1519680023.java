/*
 * Sets up HTTP security from one recorder. Its authentication-mechanism handler and
 * permission-check handler are stored under "proxykey42" and "proxykey46". Next, the step builds a
 * map from policy names to suppliers and passes it with the HTTP build-time config to
 * initPermissions, storing the result under "proxykey48".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;
import java.util.Map;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1519680023 implements StartupTask {

    public HttpSecurityProcessor$setupAuthenticationMechanisms1519680023() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        Object[] results = new Object[16];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // The same recorder instance serves all three calls in this method.
        results[0] = new HttpSecurityRecorder();
        context.putValue("proxykey42", ((HttpSecurityRecorder)results[0]).authenticationMechanismHandler((Boolean)true));
        context.putValue("proxykey46", ((HttpSecurityRecorder)results[0]).permissionCheckHandler());
        results[1] = Config.HttpBuildTimeConfig;
        results[14] = new HashMap();
        // Each policy gets its own SupplierImpl, and the policy is set on that supplier before the
        // map is filled. The authenticated policy in slot 2, for example, ends up inside the
        // supplier in slot 4, which is mapped as "authenticated".
        results[4] = new SupplierImpl();
        results[2] = new AuthenticatedHttpSecurityPolicy();
        results[3] = results[2];
        ((SupplierImpl)results[4]).setValue(results[3]);
        results[5] = results[4];
        results[8] = new SupplierImpl();
        results[6] = new DenySecurityPolicy();
        results[7] = results[6];
        ((SupplierImpl)results[8]).setValue(results[7]);
        results[9] = results[8];
        results[12] = new SupplierImpl();
        results[10] = new PermitSecurityPolicy();
        results[11] = results[10];
        ((SupplierImpl)results[12]).setValue(results[11]);
        results[13] = results[12];
        ((Map)results[14]).put("authenticated", results[5]);
        ((Map)results[14]).put("deny", results[9]);
        ((Map)results[14]).put("permit", results[13]);
        results[15] = results[14];
        context.putValue("proxykey48", ((HttpSecurityRecorder)results[0]).initPermissions((HttpBuildTimeConfig)results[1], (Map)results[15]));
    }
}
