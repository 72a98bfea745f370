/*
 * Describes the request-scoped SecurityIdentityAssociation bean: lookups receive one shared client
 * proxy, while create() makes a new association for each request, holding the
 * IdentityProviderManager.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProviderManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for SecurityIdentityAssociation in request scope; lookups get its client proxy.
 */
public class SecurityIdentityAssociation_Bean implements InjectableBean<SecurityIdentityAssociation> {
    /**
     * Built once with this bean and handed out on every get(); it forwards each call to the
     * current request's instance, so longer-lived beans can keep it.
     */
    private final SecurityIdentityAssociation_ClientProxy proxy = new SecurityIdentityAssociation_ClientProxy(this);

    public String getIdentifier() {
        return "io.quarkus.security.runtime.SecurityIdentityAssociation_Bean";
    }

    public Set<Type> getTypes() {
        // Listing CurrentIdentityAssociation makes injection points of that type resolve to this
        // bean too.
        return Set.of(SecurityIdentityAssociation.class, CurrentIdentityAssociation.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return SecurityIdentityAssociation.class;
    }

    public Class<? extends Annotation> getScope() {
        return RequestScoped.class;
    }

    public SecurityIdentityAssociation create(CreationalContext<SecurityIdentityAssociation> context) {
        SecurityIdentityAssociation association = new SecurityIdentityAssociation();
        // Looked up on each creation; being application scoped, it is the same manager for every
        // request.
        association.identityProviderManager = Arc.container().instance(IdentityProviderManager.class).get();
        return association;
    }

    public SecurityIdentityAssociation get(CreationalContext<SecurityIdentityAssociation> context) {
        return proxy;
    }
}
