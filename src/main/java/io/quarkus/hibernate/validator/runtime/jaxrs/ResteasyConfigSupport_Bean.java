/*
 * Describes ResteasyConfigSupport to ArC: its identifier, bean types, scope and kind. create
 * builds nothing; it returns what the supplier in ArcRecorder.supplierMap under the identifier
 * gives. get asks the active singleton context, which under the CDI context contract calls create
 * only when it holds no instance yet.
 */
package io.quarkus.hibernate.validator.runtime.jaxrs;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Synthetic bean for ResteasyConfigSupport in singleton scope, made by the supplier the validator step put under key 40.
 */
public class ResteasyConfigSupport_Bean implements InjectableBean<ResteasyConfigSupport> {

    public String getIdentifier() {
        return "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(ResteasyConfigSupport.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return ResteasyConfigSupport.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public ResteasyConfigSupport create(CreationalContext<ResteasyConfigSupport> context) {
        // The identifier must match the key ArcProcessor.initializeContainer passes to
        // initStaticSupplierBeans; that step runs in static init, before any lookup.
        return (ResteasyConfigSupport) ArcRecorder.supplierMap.get(getIdentifier()).get();
    }

    public ResteasyConfigSupport get(CreationalContext<ResteasyConfigSupport> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
