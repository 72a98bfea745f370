/*
 * Describes one synthetic, application-scoped bean that the container can hand out for
 * ManagedExecutor, ExecutorService, Executor or Object. get asks the active application context
 * for the shared instance, and that context calls create when it holds none yet. create fetches a
 * supplier from ArcRecorder.supplierMap under this bean's identifier and casts what it returns, so
 * that supplier must be registered before the first lookup.
 */
package org.eclipse.microprofile.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Synthetic bean for the program's ManagedExecutor in application scope, made by the supplier that context
 * propagation put under key 60.
 */
public class ManagedExecutor_Bean implements InjectableBean<ManagedExecutor> {

    public String getIdentifier() {
        return "org.eclipse.microprofile.context.ManagedExecutor_Bean";
    }

    public Set<Type> getTypes() {
        // These are the types an injection point may ask for and still receive this bean.
        return Set.of(ManagedExecutor.class, ExecutorService.class, Executor.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return ManagedExecutor.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public ManagedExecutor create(CreationalContext<ManagedExecutor> context) {
        // The map key is the exact identifier string, so changing what getIdentifier returns
        // breaks this lookup.
        return (ManagedExecutor) ArcRecorder.supplierMap.get(getIdentifier()).get();
    }

    public ManagedExecutor get(CreationalContext<ManagedExecutor> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
