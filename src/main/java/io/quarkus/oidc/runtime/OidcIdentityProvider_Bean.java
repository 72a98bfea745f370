/*
 * Makes OidcIdentityProvider for the application-scoped context: create constructs it and sets its
 * tenantResolver field from a container lookup of DefaultTenantConfigResolver. getTypes lists
 * IdentityProvider, so lookups of that interface can resolve here.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.security.identity.IdentityProvider;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for OidcIdentityProvider in application scope, given the tenant config resolver.
 */
public class OidcIdentityProvider_Bean implements InjectableBean<OidcIdentityProvider> {

    public String getIdentifier() {
        return "io.quarkus.oidc.runtime.OidcIdentityProvider_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(OidcIdentityProvider.class, IdentityProvider.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return OidcIdentityProvider.class;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public OidcIdentityProvider create(CreationalContext<OidcIdentityProvider> context) {
        OidcIdentityProvider provider = new OidcIdentityProvider();
        // Unlike the authentication mechanism bean, no init call follows, so the provider is
        // complete once this field is set.
        provider.tenantResolver = Arc.container().instance(DefaultTenantConfigResolver.class).get();
        return provider;
    }

    public OidcIdentityProvider get(CreationalContext<OidcIdentityProvider> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
