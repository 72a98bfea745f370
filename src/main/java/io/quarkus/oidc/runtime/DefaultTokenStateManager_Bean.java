/*
 * Tells ArC how to make DefaultTokenStateManager: a plain no-argument construction with no
 * injected fields, held in the application-scoped context. Because getTypes includes
 * TokenStateManager, injection points of that interface can resolve to this bean.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.oidc.TokenStateManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for DefaultTokenStateManager in application scope.
 */
public class DefaultTokenStateManager_Bean implements InjectableBean<DefaultTokenStateManager> {

    public String getIdentifier() {
        return "io.quarkus.oidc.runtime.DefaultTokenStateManager_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(DefaultTokenStateManager.class, TokenStateManager.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return DefaultTokenStateManager.class;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public DefaultTokenStateManager create(CreationalContext<DefaultTokenStateManager> context) {
        // No dependencies are set, so the instance is ready as soon as it is constructed.
        return new DefaultTokenStateManager();
    }

    public DefaultTokenStateManager get(CreationalContext<DefaultTokenStateManager> context) {
        // The active context returns its held instance and calls create only when it has none.
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
