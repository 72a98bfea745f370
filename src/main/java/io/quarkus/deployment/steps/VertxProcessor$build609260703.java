/*
 * Configures Vert.x at startup through a VertxRecorder, passing the Supplier stored under
 * proxykey55, two new empty maps, NORMAL launch mode and the shutdown context. It then stores the
 * result of forceStart under proxykey102 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        Object[] slots = new Object[5];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Each map is created fresh and aliased into the next slot; slots[2] and slots[4] are the
        // same objects as slots[1] and slots[3].
        slots[1] = new HashMap();
        slots[2] = slots[1];
        slots[3] = new HashMap();
        slots[4] = slots[3];
        slots[0] = new VertxRecorder();
        ((VertxRecorder) slots[0]).configureVertx((Supplier) context.getValue("proxykey55"), (Map) slots[2], LaunchMode.NORMAL, (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (Map) slots[4]);
        context.putValue("proxykey102", ((VertxRecorder) slots[0]).forceStart((Supplier) context.getValue("proxykey55")));
    }
}
