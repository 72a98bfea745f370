/*
 * Makes OidcAuthenticationMechanism for the application-scoped context. create constructs it, sets
 * its resolver field from the container and then calls init. Since getTypes includes
 * HttpAuthenticationMechanism, lookups of that interface can find it.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for OidcAuthenticationMechanism in application scope, given the tenant config resolver.
 */
public class OidcAuthenticationMechanism_Bean implements InjectableBean<OidcAuthenticationMechanism> {

    public String getIdentifier() {
        return "io.quarkus.oidc.runtime.OidcAuthenticationMechanism_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(OidcAuthenticationMechanism.class, HttpAuthenticationMechanism.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return OidcAuthenticationMechanism.class;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Each call builds a new mechanism; the context decides how often create is called.
     */
    public OidcAuthenticationMechanism create(CreationalContext<OidcAuthenticationMechanism> context) {
        OidcAuthenticationMechanism mechanism = new OidcAuthenticationMechanism();
        // Assigned before init, so the field is already set when init runs. The resolver comes
        // from a container lookup, not a constructor argument.
        mechanism.resolver = Arc.container().instance(DefaultTenantConfigResolver.class).get();
        mechanism.init();
        return mechanism;
    }

    public OidcAuthenticationMechanism get(CreationalContext<OidcAuthenticationMechanism> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
