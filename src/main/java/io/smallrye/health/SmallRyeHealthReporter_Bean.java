/*
 * Builds the application-scoped SmallRyeHealthReporter. create() reads four settings from the
 * MicroProfile config, each with a default, and hands the reporter lazy lookups over the
 * HealthCheck and AsyncHealthCheck beans, split by qualifier. One AsyncHealthCheckFactory is
 * shared by the reporter and its liveness and readiness registries, and initChecks runs last.
 * get() returns the single instance the application context keeps, so this wiring happens once.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Startness;
import io.smallrye.health.api.Wellness;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;

/**
 * Bean for SmallRyeHealthReporter in application scope: its checks are the program's health check beans, its
 * settings come from the registered config with their defaults.
 */
public class SmallRyeHealthReporter_Bean implements InjectableBean<SmallRyeHealthReporter> {

    public String getIdentifier() {
        return "io.smallrye.health.SmallRyeHealthReporter_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(SmallRyeHealthReporter.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return SmallRyeHealthReporter.class;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public SmallRyeHealthReporter create(CreationalContext<SmallRyeHealthReporter> context) {
        ArcContainer container = Arc.container();
        // getOptionalValue throws IllegalArgumentException when a present value cannot be
        // converted, so a bad setting fails the reporter's creation instead of falling back. Unset
        // keys give rootCause, false, UP and 60 seconds.
        Config config = ConfigProvider.getConfig();
        AsyncHealthCheckFactory factory = new AsyncHealthCheckFactory();
        factory.setUncheckedExceptionDataStyle(config.getOptionalValue("io.smallrye.health.uncheckedExceptionDataStyle", String.class).orElse("rootCause"));
        SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        reporter.contextPropagated = config.getOptionalValue("io.smallrye.health.context.propagation", Boolean.class).orElse(false);
        // Each check kind is a handle selecting the beans that carry that qualifier; the Any
        // selections take every HealthCheck or AsyncHealthCheck bean regardless of qualifier.
        reporter.livenessChecks = container.select(HealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.readinessChecks = container.select(HealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.wellnessChecks = container.select(HealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.startnessChecks = container.select(HealthCheck.class, Startness.Literal.INSTANCE);
        reporter.allHealthChecks = container.select(HealthCheck.class, Any.Literal.INSTANCE);
        reporter.asyncLivenessChecks = container.select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.asyncReadinessChecks = container.select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.asyncWellnessChecks = container.select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.asyncStartnessChecks = container.select(AsyncHealthCheck.class, Startness.Literal.INSTANCE);
        reporter.allAsyncHealthChecks = container.select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
        reporter.beanManager = container.beanManager();
        reporter.livenessHealthRegistry = new LivenessHealthRegistry();
        // Both registries and the reporter use the same factory, so the unchecked exception data
        // style set above applies to all of them.
        reporter.livenessHealthRegistry.setAsyncHealthCheckFactory(factory);
        reporter.readinessHealthRegistry = new ReadinessHealthRegistry();
        reporter.readinessHealthRegistry.setAsyncHealthCheckFactory(factory);
        reporter.emptyChecksOutcome = config.getOptionalValue("io.smallrye.health.emptyChecksOutcome", String.class).orElse("UP");
        reporter.timeoutSeconds = config.getOptionalValue("io.smallrye.health.timeout.seconds", Integer.class).orElse(60);
        reporter.asyncHealthCheckFactory = factory;
        // Called after every field is assigned, so it runs with the reporter fully wired.
        reporter.initChecks();
        return reporter;
    }

    public SmallRyeHealthReporter get(CreationalContext<SmallRyeHealthReporter> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
