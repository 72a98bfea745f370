/*
 * Describes the singleton PathMatchingHttpSecurityPolicy bean; create() returns a policy with no
 * injected fields, and get() returns the one instance the singleton context keeps.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Bean for PathMatchingHttpSecurityPolicy in singleton scope; the permission listener fills it with the path rules.
 */
public class PathMatchingHttpSecurityPolicy_Bean implements InjectableBean<PathMatchingHttpSecurityPolicy> {

    public String getIdentifier() {
        return "io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy_Bean";
    }

    public Set<Type> getTypes() {
        // Listing HttpSecurityPolicy puts this bean among the policies HttpAuthorizer_Bean
        // selects, while HttpAuthenticator_Bean selects it by its own type; being a singleton,
        // both reach the same instance.
        return Set.of(PathMatchingHttpSecurityPolicy.class, HttpSecurityPolicy.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return PathMatchingHttpSecurityPolicy.class;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public PathMatchingHttpSecurityPolicy create(CreationalContext<PathMatchingHttpSecurityPolicy> context) {
        return new PathMatchingHttpSecurityPolicy();
    }

    public PathMatchingHttpSecurityPolicy get(CreationalContext<PathMatchingHttpSecurityPolicy> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
