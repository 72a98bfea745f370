/*
 * Builds the Vert.x request handler for RESTEasy and then starts the recorder. It reads three
 * values that earlier steps stored: "proxykey55" as a Supplier, "proxykey119" as a BeanContainer
 * and "proxykey50" as an Executor. It must therefore run after those steps. The handler is stored
 * under "proxykey128".
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1173861480 implements StartupTask {

    public ResteasyStandaloneBuildStep$boot1173861480() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] results = new Object[4];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        results[1] = Config.HttpConfiguration_2;
        // A fresh config object is filled here rather than read from Config. Only its
        // responseBufferSize is set, to 8191.
        results[2] = new ResteasyVertxConfig();
        ((ResteasyVertxConfig)results[2]).responseBufferSize = 8191;
        results[3] = results[2];
        results[0] = new ResteasyStandaloneRecorder();
        context.putValue("proxykey128", ((ResteasyStandaloneRecorder)results[0]).vertxRequestHandler((Supplier)context.getValue("proxykey55"), (BeanContainer)context.getValue("proxykey119"), (Executor)context.getValue("proxykey50"), (HttpConfiguration)results[1], (ResteasyVertxConfig)results[3]));
        ((ResteasyStandaloneRecorder)results[0]).start((ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (Boolean)false);
    }
}
