/*
 * Creates security checks and binds them to interceptor methods through a builder. Two checks of
 * each kind are made, rolesAllowed, permitAll, authenticated and denyAll, and stored under
 * "proxykey89" through "proxykey96". A builder is stored under "proxykey98". Eight addMethod calls
 * then each bind a class name, a method name and its parameter type names to one stored check, and
 * create finishes the builder. The checks and the builder must be in the context before addMethod
 * reads them back, and create comes last.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {

    public SecurityProcessor$gatherSecurityChecks_364299317() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        Object[] results = new Object[11];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // Each rolesAllowed call gets its own one-element array, so the two role checks share no
        // array.
        results[1] = new String[1];
        ((String[])results[1])[0] = "";
        results[0] = new SecurityCheckRecorder();
        context.putValue("proxykey89", ((SecurityCheckRecorder)results[0]).rolesAllowed((String[])results[1]));
        results[2] = new String[1];
        ((String[])results[2])[0] = "";
        context.putValue("proxykey90", ((SecurityCheckRecorder)results[0]).rolesAllowed((String[])results[2]));
        // The first check of each pair goes to the interceptor's no-argument constructor and the
        // second to its intercept method. For example, AuthenticatedInterceptor's "<init>" gets
        // "proxykey93" and its intercept gets "proxykey94".
        context.putValue("proxykey91", ((SecurityCheckRecorder)results[0]).permitAll());
        context.putValue("proxykey92", ((SecurityCheckRecorder)results[0]).permitAll());
        context.putValue("proxykey93", ((SecurityCheckRecorder)results[0]).authenticated());
        context.putValue("proxykey94", ((SecurityCheckRecorder)results[0]).authenticated());
        context.putValue("proxykey95", ((SecurityCheckRecorder)results[0]).denyAll());
        context.putValue("proxykey96", ((SecurityCheckRecorder)results[0]).denyAll());
        // The builder is stored and then read back from "proxykey98" by each addMethod call and by
        // create, so all of them act on the same RuntimeValue.
        context.putValue("proxykey98", ((SecurityCheckRecorder)results[0]).newBuilder());
        // An empty parameter-type array together with "<init>" identifies a constructor that takes
        // no arguments.
        results[3] = new String[0];
        ((SecurityCheckRecorder)results[0]).addMethod((RuntimeValue)context.getValue("proxykey98"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", (String[])results[3], (SecurityCheck)context.getValue("proxykey93"));
        results[4] = new String[0];
        ((SecurityCheckRecorder)results[0]).addMethod((RuntimeValue)context.getValue("proxykey98"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", (String[])results[4], (SecurityCheck)context.getValue("proxykey91"));
        results[5] = new String[0];
        ((SecurityCheckRecorder)results[0]).addMethod((RuntimeValue)context.getValue("proxykey98"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", (String[])results[5], (SecurityCheck)context.getValue("proxykey89"));
        // Parameter types are given as fully-qualified name strings, here the single
        // InvocationContext parameter of intercept.
        results[6] = new String[1];
        ((String[])results[6])[0] = "javax.interceptor.InvocationContext";
        ((SecurityCheckRecorder)results[0]).addMethod((RuntimeValue)context.getValue("proxykey98"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", (String[])results[6], (SecurityCheck)context.getValue("proxykey94"));
        results[7] = new String[0];
        ((SecurityCheckRecorder)results[0]).addMethod((RuntimeValue)context.getValue("proxykey98"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", (String[])results[7], (SecurityCheck)context.getValue("proxykey95"));
        results[8] = new String[1];
        ((String[])results[8])[0] = "javax.interceptor.InvocationContext";
        ((SecurityCheckRecorder)results[0]).addMethod((RuntimeValue)context.getValue("proxykey98"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", (String[])results[8], (SecurityCheck)context.getValue("proxykey90"));
        results[9] = new String[1];
        ((String[])results[9])[0] = "javax.interceptor.InvocationContext";
        ((SecurityCheckRecorder)results[0]).addMethod((RuntimeValue)context.getValue("proxykey98"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", (String[])results[9], (SecurityCheck)context.getValue("proxykey96"));
        // After this last binding, create is called with the same builder to finish the collected
        // method-to-check mapping.
        results[10] = new String[1];
        ((String[])results[10])[0] = "javax.interceptor.InvocationContext";
        ((SecurityCheckRecorder)results[0]).addMethod((RuntimeValue)context.getValue("proxykey98"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", (String[])results[10], (SecurityCheck)context.getValue("proxykey92"));
        ((SecurityCheckRecorder)results[0]).create((RuntimeValue)context.getValue("proxykey98"));
    }
}
