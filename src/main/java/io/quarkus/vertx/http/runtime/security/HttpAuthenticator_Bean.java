/*
 * Describes the application-scoped HttpAuthenticator bean and assembles it from container lookups;
 * get() returns the one instance the application context keeps.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

/**
 * Bean for HttpAuthenticator in application scope, built with every authentication mechanism and identity provider.
 */
public class HttpAuthenticator_Bean implements InjectableBean<HttpAuthenticator> {

    public String getIdentifier() {
        return "io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(HttpAuthenticator.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return HttpAuthenticator.class;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public HttpAuthenticator create(CreationalContext<HttpAuthenticator> context) {
        // The constructor receives lazy Instance handles for the authentication mechanisms and
        // identity providers; the raw cast drops the provider handle's generic type.
        HttpAuthenticator authenticator = new HttpAuthenticator(Arc.container().select(HttpAuthenticationMechanism.class),
                (Instance) Arc.container().select(IdentityProvider.class));
        // The manager and policy are set only after the constructor returns, so the constructor
        // cannot see them. The manager is resolved now, through
        // IdentityProviderManagerCreator_ProducerMethod_ipm_Bean; the
        // PathMatchingHttpSecurityPolicy singleton is looked up through its handle when used.
        authenticator.identityProviderManager = Arc.container().instance(IdentityProviderManager.class).get();
        authenticator.pathMatchingPolicy = Arc.container().select(PathMatchingHttpSecurityPolicy.class);
        return authenticator;
    }

    public HttpAuthenticator get(CreationalContext<HttpAuthenticator> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
