package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Twenty-seven slots cover indices 0 to 26; each route uses one slot for the route and one
        // alias, and each health route uses two more for its handler.
        Object[] slots = new Object[27];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new VertxHttpRecorder();
        Object vertxSupplier = context.getValue("proxykey55");
        Object recorder = slots[0];
        // The first router is stored before the second is created; the finalizeRouter task reads
        // both keys, so a missing put here leaves it nothing under that key.
        context.putValue("proxykey130", ((VertxHttpRecorder) recorder).initializeRouter(((Supplier) vertxSupplier)));
        Object vertxSupplier1 = context.getValue("proxykey55");
        context.putValue("proxykey131", ((VertxHttpRecorder) recorder).initializeRouter(((Supplier) vertxSupplier1)));
        slots[1] = new BasicRoute();
        Object openapiRoute = slots[1];
        ((BasicRoute) openapiRoute).setPath("/openapi");
        slots[2] = openapiRoute;
        // The /openapi handler comes from a context value, while each /health handler is
        // constructed in this method.
        Object router1 = context.getValue("proxykey131");
        Object route1 = slots[2];
        Object openapiHandler = context.getValue("proxykey21");
        // valueOf resolves the enum by name, so a misspelt name fails with
        // IllegalArgumentException when the task runs, not at compile time.
        HandlerType type1 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(((RuntimeValue) router1), ((Function) route1), ((Handler) openapiHandler), type1);
        slots[3] = new BasicRoute();
        Object healthRoute = slots[3];
        ((BasicRoute) healthRoute).setPath("/health");
        slots[4] = healthRoute;
        // A new handler instance is created for each health path; none is shared between routes.
        slots[5] = new SmallRyeHealthHandler();
        slots[6] = slots[5];
        Object router2 = context.getValue("proxykey131");
        Object route2 = slots[4];
        Object healthHandler = slots[6];
        HandlerType type2 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(((RuntimeValue) router2), ((Function) route2), ((Handler) healthHandler), type2);
        slots[7] = new BasicRoute();
        Object liveRoute = slots[7];
        ((BasicRoute) liveRoute).setPath("/health/live");
        slots[8] = liveRoute;
        slots[9] = new SmallRyeLivenessHandler();
        slots[10] = slots[9];
        Object router3 = context.getValue("proxykey131");
        Object route3 = slots[8];
        Object livenessHandler = slots[10];
        HandlerType type3 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(((RuntimeValue) router3), ((Function) route3), ((Handler) livenessHandler), type3);
        slots[11] = new BasicRoute();
        Object readyRoute = slots[11];
        ((BasicRoute) readyRoute).setPath("/health/ready");
        slots[12] = readyRoute;
        slots[13] = new SmallRyeReadinessHandler();
        slots[14] = slots[13];
        Object router4 = context.getValue("proxykey131");
        Object route4 = slots[12];
        Object readinessHandler = slots[14];
        HandlerType type4 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(((RuntimeValue) router4), ((Function) route4), ((Handler) readinessHandler), type4);
        // The group and wellness routes follow the same pattern: a path on the proxykey131 router,
        // a freshly built handler and BLOCKING type.
        slots[15] = new BasicRoute();
        Object groupRoute = slots[15];
        ((BasicRoute) groupRoute).setPath("/health/group");
        slots[16] = groupRoute;
        slots[17] = new SmallRyeHealthGroupHandler();
        slots[18] = slots[17];
        Object router5 = context.getValue("proxykey131");
        Object route5 = slots[16];
        Object groupHandler = slots[18];
        HandlerType type5 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(((RuntimeValue) router5), ((Function) route5), ((Handler) groupHandler), type5);
        slots[19] = new BasicRoute();
        Object wellRoute = slots[19];
        ((BasicRoute) wellRoute).setPath("/health/well");
        slots[20] = wellRoute;
        slots[21] = new SmallRyeWellnessHandler();
        slots[22] = slots[21];
        Object router6 = context.getValue("proxykey131");
        Object route6 = slots[20];
        Object wellnessHandler = slots[22];
        HandlerType type6 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(((RuntimeValue) router6), ((Function) route6), ((Handler) wellnessHandler), type6);
        slots[23] = new BasicRoute();
        Object rootRoute = slots[23];
        ((BasicRoute) rootRoute).setPath("/");
        // Only the two routes on the proxykey130 router get an explicit order, both 10001; the six
        // routes above it set none.
        Integer order1 = 10001;
        ((BasicRoute) rootRoute).setOrder(((Integer) order1));
        slots[24] = rootRoute;
        Object router7 = context.getValue("proxykey130");
        Object route7 = slots[24];
        Object rootHandler = context.getValue("proxykey128");
        HandlerType type7 = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) recorder).addRoute(((RuntimeValue) router7), ((Function) route7), ((Handler) rootHandler), type7);
        slots[25] = new BasicRoute();
        Object wildcardRoute = slots[25];
        ((BasicRoute) wildcardRoute).setPath("/*");
        Integer order2 = 10001;
        ((BasicRoute) wildcardRoute).setOrder(((Integer) order2));
        slots[26] = wildcardRoute;
        Object router8 = context.getValue("proxykey130");
        Object route8 = slots[26];
        Object wildcardHandler = context.getValue("proxykey128");
        // NORMAL rather than BLOCKING, unlike every route added to the proxykey131 router.
        HandlerType type8 = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) recorder).addRoute(((RuntimeValue) router8), ((Function) route8), ((Handler) wildcardHandler), type8);
    }
}
