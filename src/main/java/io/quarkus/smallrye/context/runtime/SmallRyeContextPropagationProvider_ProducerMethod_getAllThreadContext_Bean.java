/*
 * Describes the singleton ThreadContext produced by
 * SmallRyeContextPropagationProvider.getAllThreadContext(): create() calls that method on a new
 * provider, and get() returns the one result the singleton context keeps.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.smallrye.context.SmallRyeThreadContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.eclipse.microprofile.context.ThreadContext;

/**
 * Bean for the ThreadContext that SmallRyeContextPropagationProvider.getAllThreadContext() produces, in singleton scope.
 */
public class SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_Bean implements InjectableBean<SmallRyeThreadContext> {

    public String getIdentifier() {
        return "io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_Bean";
    }

    public Set<Type> getTypes() {
        // Listing ThreadContext lets injection points of the MicroProfile interface, as well as of
        // SmallRyeThreadContext, resolve here.
        return Set.of(SmallRyeThreadContext.class, ThreadContext.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return SmallRyeContextPropagationProvider.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public SmallRyeThreadContext create(CreationalContext<SmallRyeThreadContext> context) {
        // The provider is created only to call the method and is not kept; the singleton scope
        // means this runs once.
        return new SmallRyeContextPropagationProvider().getAllThreadContext();
    }

    public SmallRyeThreadContext get(CreationalContext<SmallRyeThreadContext> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
