/*
 * Describes the application-scoped IdentityProviderManagerCreator bean to the Arc container and
 * builds it: create() sets its two lookups, and get() goes through the active application context,
 * which keeps one instance.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.SecurityIdentityAugmentor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

/**
 * Bean for IdentityProviderManagerCreator in application scope, given every identity provider and augmentor bean.
 */
public class IdentityProviderManagerCreator_Bean implements InjectableBean<IdentityProviderManagerCreator> {

    public String getIdentifier() {
        return "io.quarkus.security.runtime.IdentityProviderManagerCreator_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(IdentityProviderManagerCreator.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return IdentityProviderManagerCreator.class;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Providers and augmentors are not resolved here: each select returns an Instance handle that
     * finds beans when iterated, so beans of those types are found at use time. The raw cast drops
     * the provider handle's generic type before it is stored.
     */
    public IdentityProviderManagerCreator create(CreationalContext<IdentityProviderManagerCreator> context) {
        IdentityProviderManagerCreator creator = new IdentityProviderManagerCreator();
        creator.identityProviders = (Instance) Arc.container().select(IdentityProvider.class);
        creator.augmentors = Arc.container().select(SecurityIdentityAugmentor.class);
        return creator;
    }

    /**
     * Per the CDI context contract, returns the instance the application context holds, creating
     * it through create() the first time.
     */
    public IdentityProviderManagerCreator get(CreationalContext<IdentityProviderManagerCreator> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
