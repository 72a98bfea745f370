/*
 * Describes the IdentityProviderManager produced by IdentityProviderManagerCreator.ipm() as an
 * application-scoped producer-method bean; getBeanClass reports the declaring class, the creator.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.security.identity.IdentityProviderManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for the IdentityProviderManager that IdentityProviderManagerCreator.ipm() produces, in application scope.
 */
public class IdentityProviderManagerCreator_ProducerMethod_ipm_Bean implements InjectableBean<IdentityProviderManager> {

    public String getIdentifier() {
        return "io.quarkus.security.runtime.IdentityProviderManagerCreator_ProducerMethod_ipm_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(IdentityProviderManager.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return IdentityProviderManagerCreator.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Obtains the creator from the container, creating it through
     * IdentityProviderManagerCreator_Bean if needed, and returns what its ipm() gives.
     */
    public IdentityProviderManager create(CreationalContext<IdentityProviderManager> context) {
        return Arc.container().instance(IdentityProviderManagerCreator.class).get().ipm();
    }

    /**
     * Because of the application scope, ipm() runs once per application context; later lookups
     * return the stored manager.
     */
    public IdentityProviderManager get(CreationalContext<IdentityProviderManager> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
