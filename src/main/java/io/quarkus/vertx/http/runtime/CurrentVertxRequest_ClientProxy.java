/*
 * Stands in for the request-scoped CurrentVertxRequest: each accessor resolves the current
 * request's instance through ClientProxies.getDelegate when called and forwards to it, so the
 * routing context and extra object it sets or reads belong to that request.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.ext.web.RoutingContext;

/**
 * Client proxy of the request-scoped CurrentVertxRequest: every call goes to the current request's instance.
 */
public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {
    private final CurrentVertxRequest_Bean bean;

    public CurrentVertxRequest_ClientProxy(CurrentVertxRequest_Bean bean) {
        this.bean = bean;
    }

    public Object arc_contextualInstance() {
        return ClientProxies.getDelegate(bean);
    }

    public InjectableBean<?> arc_bean() {
        return bean;
    }

    public RoutingContext getCurrent() {
        return ClientProxies.getDelegate(bean).getCurrent();
    }

    /**
     * Both setCurrent overloads return the delegate's result as is, not this proxy.
     */
    public CurrentVertxRequest setCurrent(RoutingContext current) {
        return ClientProxies.getDelegate(bean).setCurrent(current);
    }

    public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
        return ClientProxies.getDelegate(bean).setCurrent(current, otherHttpContextObject);
    }

    /**
     * getOtherHttpContextObject and setOtherHttpContextObject act on the same per-request instance
     * as setCurrent.
     */
    public Object getOtherHttpContextObject() {
        return ClientProxies.getDelegate(bean).getOtherHttpContextObject();
    }

    public void setOtherHttpContextObject(Object otherHttpContextObject) {
        ClientProxies.getDelegate(bean).setOtherHttpContextObject(otherHttpContextObject);
    }
}
