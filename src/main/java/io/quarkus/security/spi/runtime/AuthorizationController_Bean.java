/*
 * Describes the singleton AuthorizationController bean: create() builds it with no injected
 * fields, and get() returns the one instance the singleton context holds.
 */
package io.quarkus.security.spi.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Bean for AuthorizationController in singleton scope.
 */
public class AuthorizationController_Bean implements InjectableBean<AuthorizationController> {

    public String getIdentifier() {
        return "io.quarkus.security.spi.runtime.AuthorizationController_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(AuthorizationController.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return AuthorizationController.class;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    /**
     * HttpAuthorizer_Bean obtains this instance when it creates the authorizer.
     */
    public AuthorizationController create(CreationalContext<AuthorizationController> context) {
        return new AuthorizationController();
    }

    /**
     * Per the CDI context contract, the singleton context creates the controller on first request
     * and returns the same one afterwards.
     */
    public AuthorizationController get(CreationalContext<AuthorizationController> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
