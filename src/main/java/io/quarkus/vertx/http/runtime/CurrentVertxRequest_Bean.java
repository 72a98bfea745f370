/*
 * Describes the request-scoped CurrentVertxRequest bean: every lookup gets the same client proxy,
 * while create() makes a plain new CurrentVertxRequest for each request.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for CurrentVertxRequest in request scope; lookups get its client proxy.
 */
public class CurrentVertxRequest_Bean implements InjectableBean<CurrentVertxRequest> {
    /**
     * Created with this bean and shared by all lookups; it resolves the request's own instance on
     * each call.
     */
    private final CurrentVertxRequest_ClientProxy proxy = new CurrentVertxRequest_ClientProxy(this);

    public String getIdentifier() {
        return "io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(CurrentVertxRequest.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return CurrentVertxRequest.class;
    }

    public Class<? extends Annotation> getScope() {
        return RequestScoped.class;
    }

    public CurrentVertxRequest create(CreationalContext<CurrentVertxRequest> context) {
        return new CurrentVertxRequest();
    }

    /**
     * Returns the proxy, not the instance, so callers may keep it across requests.
     */
    public CurrentVertxRequest get(CreationalContext<CurrentVertxRequest> context) {
        return proxy;
    }
}
