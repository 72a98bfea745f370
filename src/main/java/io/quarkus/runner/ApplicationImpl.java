/*
 * Static and runtime steps all share STARTUP_CONTEXT and exchange results only through its string
 * keys, so a step reading a key must run after the step writing it. Loading the class runs the
 * static phase exactly once. doStart must follow it, and doStop closes the shared context. A
 * failing step ends its phase at that point.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;

/**
 * The application: static init makes config and logging ready and runs the static-init steps, doStart runs the
 * runtime steps in the order their keys need, doStop closes the context and so runs the shutdown tasks.
 */
public class ApplicationImpl extends Application {
    /**
     * The single store every step reads and writes; created once in the static initializer, before
     * any task runs.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Set before any step, so code that reads the launch mode during static init already sees
        // NORMAL.
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);
        Timing.staticInitStarted(false);
        STARTUP_CONTEXT = new StartupContext();
        run(new LoggingResourceProcessor$setupLoggingRuntimeInit1044389519(),
                new HibernateValidatorProcessor$build539888978(),
                new HibernateValidatorProcessor$registerAdditionalBeans1546186032(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1519680023(),
                new SecurityProcessor$gatherSecurityChecks_364299317(),
                new SmallRyeContextPropagationProcessor$buildStatic1257311111(),
                new ArcProcessor$initializeContainer1810373475(),
                new ResteasyStandaloneBuildStep$staticInit1431373826());
    }

    public ApplicationImpl() {
        super(false);
    }

    private static void run(StartupTask... tasks) {
        // Tasks run in array order on the calling thread; an exception from one skips the rest and
        // propagates to the caller.
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    protected void doStart(String[] args) {
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // ThreadPoolSetup, VertxCoreProcessor, OidcBuildStep and
        // ArcProcessor.initRuntimeSupplierBeans must keep this relative order, because each reads
        // a key an earlier one writes. openSocket stays last, so the server opens only after the
        // other steps are done.
        run(new BlockingOperationControlBuildStep$blockingOP558072755(),
                new ThreadPoolSetup$createExecutor1535137475(),
                new VertxCoreProcessor$build1620286787(),
                new SmallRyeContextPropagationProcessor$build882962790(),
                new OidcBuildStep$setup1522306341(),
                new ArcProcessor$initRuntimeSupplierBeans1046224341(),
                new VertxProcessor$build609260703(),
                new VertxHttpProcessor$cors1082447371(),
                new SmallRyeOpenApiProcessor$handler1403423862(),
                new StaticResourcesProcessor$runtimeInit1186093006(),
                new ResteasyStandaloneBuildStep$boot1173861480(),
                new VertxHttpProcessor$initializeRouter_2005395277(),
                new VertxHttpProcessor$finalizeRouter_617594651(),
                new ShutdownListenerBuildStep$setupShutdown1283472813(),
                new VertxHttpProcessor$openSocket107270700());
        // Uses getName, so renaming the application changes this printed line.
        Timing.printStartupTime(getName(), "1.0.0", "2.0.2.Final", "cdi, hibernate-validator, oidc, resteasy, security, smallrye-context-propagation, smallrye-health, smallrye-openapi, vertx",
                ProfileManager.getActiveProfile(), false, false);
    }

    protected void doStop() {
        // Closing the shared context is the whole stop sequence here.
        STARTUP_CONTEXT.close();
    }

    public String getName() {
        return "security";
    }
}
