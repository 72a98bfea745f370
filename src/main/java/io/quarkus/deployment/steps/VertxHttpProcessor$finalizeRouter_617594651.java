/*
 * Builds the final HTTP routing at startup through one VertxHttpRecorder. It creates a graceful
 * shutdown handler and passes the two routers stored under proxykey130 and proxykey131 to
 * mountFrameworkRouter with the "/q/" prefix. It then hands finalizeRouter three prioritised
 * filters, config objects and values that earlier tasks stored. Both router keys are written by
 * the initializeRouter task, so that task has to run before this one. Values pass between tasks
 * only through the StartupContext key/value store.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Thirteen slots cover indices 0 to 12 used in deploy_0; writing a higher index without
        // enlarging the array throws ArrayIndexOutOfBoundsException.
        Object[] slots = new Object[13];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new VertxHttpRecorder();
        // Stored here and read back below as the graceful shutdown filter that finalizeRouter
        // takes.
        context.putValue("proxykey133", ((VertxHttpRecorder) slots[0]).createGracefulShutdownHandler());
        ((VertxHttpRecorder) slots[0]).mountFrameworkRouter((RuntimeValue) context.getValue("proxykey130"), (RuntimeValue) context.getValue("proxykey131"), "/q/");
        // Capacity 3 matches the three filters added below.
        slots[7] = new ArrayList(3);
        // Each filter takes its handler from a context key and gets a priority; they are added to
        // the list in the order 200, 100, 300, not sorted by priority.
        slots[1] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) slots[1]).setHandler((Handler) context.getValue("proxykey42"));
        ((Filters.SimpleFilter) slots[1]).setPriority(200);
        // The even slots alias the filter objects rather than copying them, so slots[2], slots[4]
        // and slots[6] are the same instances as slots[1], slots[3] and slots[5].
        slots[2] = slots[1];
        slots[3] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) slots[3]).setHandler((Handler) context.getValue("proxykey46"));
        ((Filters.SimpleFilter) slots[3]).setPriority(100);
        slots[4] = slots[3];
        slots[5] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) slots[5]).setHandler((Handler) context.getValue("proxykey44"));
        ((Filters.SimpleFilter) slots[5]).setPriority(300);
        slots[6] = slots[5];
        ((Collection) slots[7]).add(slots[2]);
        ((Collection) slots[7]).add(slots[4]);
        ((Collection) slots[7]).add(slots[6]);
        // slots[8] refers to the same list as slots[7], so it holds the three filters added above.
        slots[8] = slots[7];
        slots[9] = Config.LiveReloadConfig_2;
        // The empty Optional fills the argument just after the live reload config in the
        // finalizeRouter call.
        slots[10] = Optional.empty();
        slots[11] = Config.HttpConfiguration_2;
        slots[12] = Config.ShutdownConfig;
        // Launch mode and requireBodyHandler are fixed here rather than read from config at startup.
        ((VertxHttpRecorder) slots[0]).finalizeRouter((BeanContainer) context.getValue("proxykey119"), (Consumer) context.getValue("proxykey121"), (List) slots[8], (Supplier) context.getValue("proxykey55"), (LiveReloadConfig) slots[9], (Optional) slots[10], (RuntimeValue) context.getValue("proxykey130"), "/", LaunchMode.NORMAL, false, null, (HttpConfiguration) slots[11], (GracefulShutdownFilter) context.getValue("proxykey133"), (ShutdownConfig) slots[12], (Executor) context.getValue("proxykey50"));
    }
}
