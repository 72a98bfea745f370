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

/**
 * Startup task that mounts the framework router and finalizes the main router. It reads values
 * stored under "proxykey130", "proxykey131", "proxykey42", "proxykey44", "proxykey46",
 * "proxykey50", "proxykey55", "proxykey119", "proxykey121", so the tasks that put those keys must
 * run before it.
 */
public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Thirteen slots, indexes 0 to 12; every index written below must stay under this size.
        Object[] slots = new Object[13];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new VertxHttpRecorder();
        Object recorder = slots[0];
        // Stored before the read at line 85, which passes the same handler to finalizeRouter as
        // its graceful shutdown filter.
        context.putValue("proxykey133", ((VertxHttpRecorder) recorder).createGracefulShutdownHandler());
        Object mainRouter = context.getValue("proxykey130");
        Object frameworkRouter = context.getValue("proxykey131");
        ((VertxHttpRecorder) recorder).mountFrameworkRouter(((RuntimeValue) mainRouter), ((RuntimeValue) frameworkRouter), "/q/");
        // Capacity 3 matches the three filters added at lines 65 to 69.
        slots[7] = new ArrayList(3);
        slots[1] = new Filters.SimpleFilter();
        Object filter1 = slots[1];
        Object handler1 = context.getValue("proxykey42");
        ((Filters.SimpleFilter) filter1).setHandler(((Handler) handler1));
        // Each filter carries its own priority (200, 100, 300). The list keeps insertion order, so
        // any ordering by priority is left to finalizeRouter.
        Integer priority1 = 200;
        ((Filters.SimpleFilter) filter1).setPriority(((Integer) priority1));
        slots[2] = filter1;
        slots[3] = new Filters.SimpleFilter();
        Object filter2 = slots[3];
        Object handler2 = context.getValue("proxykey46");
        ((Filters.SimpleFilter) filter2).setHandler(((Handler) handler2));
        Integer priority2 = 100;
        ((Filters.SimpleFilter) filter2).setPriority(((Integer) priority2));
        slots[4] = filter2;
        slots[5] = new Filters.SimpleFilter();
        Object filter3 = slots[5];
        Object handler3 = context.getValue("proxykey44");
        ((Filters.SimpleFilter) filter3).setHandler(((Handler) handler3));
        Integer priority3 = 300;
        ((Filters.SimpleFilter) filter3).setPriority(((Integer) priority3));
        slots[6] = filter3;
        Object filters = slots[7];
        Object entry1 = slots[2];
        ((Collection) filters).add(entry1);
        Object entry2 = slots[4];
        ((Collection) filters).add(entry2);
        Object entry3 = slots[6];
        ((Collection) filters).add(entry3);
        slots[8] = filters;
        slots[9] = Config.LiveReloadConfig_2;
        slots[10] = Optional.empty();
        slots[11] = Config.HttpConfiguration_2;
        slots[12] = Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey119");
        Object consumer = context.getValue("proxykey121");
        Object filterList = slots[8];
        Object vertxSupplier = context.getValue("proxykey55");
        Object liveReloadConfig = slots[9];
        Object emptyOptional = slots[10];
        Object httpRouter = context.getValue("proxykey130");
        // Launch mode and the boolean flag are fixed here rather than read from config at startup.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Boolean flag = false;
        Object httpConfiguration = slots[11];
        Object shutdownFilter = context.getValue("proxykey133");
        Object shutdownConfig = slots[12];
        Object executor = context.getValue("proxykey50");
        ((VertxHttpRecorder) recorder).finalizeRouter(((BeanContainer) beanContainer), ((Consumer) consumer), ((List) filterList), ((Supplier) vertxSupplier), ((LiveReloadConfig) liveReloadConfig), ((Optional) emptyOptional), ((RuntimeValue) httpRouter), "/", launchMode, flag, null, ((HttpConfiguration) httpConfiguration), ((GracefulShutdownFilter) shutdownFilter), ((ShutdownConfig) shutdownConfig), ((Executor) executor));
    }
}
