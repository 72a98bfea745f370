/*
 * Forwards every call on an application-scoped DefaultTenantConfigResolver to the instance the
 * active context holds for the bean. The instance is looked up anew on each call, so the proxy
 * keeps no resolver state of its own.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.OidcTenantConfig;
import io.quarkus.oidc.SecurityEvent;
import io.quarkus.oidc.TokenStateManager;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

import java.util.concurrent.Executor;

import javax.enterprise.event.Event;

/**
 * Client proxy of the application-scoped {@link DefaultTenantConfigResolver}: every call goes to the contextual instance.
 */
public class DefaultTenantConfigResolver_ClientProxy extends DefaultTenantConfigResolver implements ClientProxy {
    /**
     * The bean whose scope and identity select the contextual instance; fixed at construction.
     */
    private final DefaultTenantConfigResolver_Bean bean;

    public DefaultTenantConfigResolver_ClientProxy(DefaultTenantConfigResolver_Bean bean) {
        this.bean = bean;
    }

    /**
     * Looks up the active context for the bean's scope on every call; nothing is cached in the
     * proxy.
     */
    private DefaultTenantConfigResolver delegate() {
        return (DefaultTenantConfigResolver) ClientProxies.getApplicationScopedDelegate(Arc.container().getActiveContext(bean.getScope()), bean);
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean<?> arc_bean() {
        return bean;
    }

    public void verifyResolvers() {
        delegate().verifyResolvers();
    }

    /**
     * The proxy shares the package of DefaultTenantConfigResolver, which lets it override these
     * package-private methods as well as the public ones.
     */
    OidcTenantConfig resolveConfig(RoutingContext context) {
        return delegate().resolveConfig(context);
    }

    Uni<TenantConfigContext> resolveContext(RoutingContext context) {
        return delegate().resolveContext(context);
    }

    boolean isSecurityEventObserved() {
        return delegate().isSecurityEventObserved();
    }

    void setSecurityEventObserved(boolean observed) {
        delegate().setSecurityEventObserved(observed);
    }

    Event<SecurityEvent> getSecurityEvent() {
        return delegate().getSecurityEvent();
    }

    TokenStateManager getTokenStateManager() {
        return delegate().getTokenStateManager();
    }

    boolean isEnableHttpForwardedPrefix() {
        return delegate().isEnableHttpForwardedPrefix();
    }

    public Executor getBlockingExecutor() {
        return delegate().getBlockingExecutor();
    }

    /**
     * toString also delegates, so printing the proxy shows the real resolver.
     */
    public String toString() {
        return delegate().toString();
    }
}
