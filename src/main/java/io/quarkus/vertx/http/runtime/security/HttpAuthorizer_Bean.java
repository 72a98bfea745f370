/*
 * Describes the singleton HttpAuthorizer bean and assembles it. The constructor gets a handle over
 * every HttpSecurityPolicy bean, PathMatchingHttpSecurityPolicy included, and the authenticator,
 * identity provider manager and controller are resolved during create().
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.spi.runtime.AuthorizationController;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Bean for HttpAuthorizer in singleton scope, built with every HTTP security policy bean.
 */
public class HttpAuthorizer_Bean implements InjectableBean<HttpAuthorizer> {

    public String getIdentifier() {
        return "io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(HttpAuthorizer.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return HttpAuthorizer.class;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public HttpAuthorizer create(CreationalContext<HttpAuthorizer> context) {
        HttpAuthorizer authorizer = new HttpAuthorizer(Arc.container().select(HttpSecurityPolicy.class));
        // Resolving these creates HttpAuthenticator, the IdentityProviderManager and
        // AuthorizationController if they do not yet exist; they are set after the constructor
        // returns and kept for the singleton's life.
        authorizer.httpAuthenticator = Arc.container().instance(HttpAuthenticator.class).get();
        authorizer.identityProviderManager = Arc.container().instance(IdentityProviderManager.class).get();
        authorizer.controller = Arc.container().instance(AuthorizationController.class).get();
        return authorizer;
    }

    /**
     * The singleton context keeps one authorizer, so create() runs once.
     */
    public HttpAuthorizer get(CreationalContext<HttpAuthorizer> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
