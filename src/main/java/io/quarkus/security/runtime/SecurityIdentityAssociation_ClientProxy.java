/*
 * Stands in for the request-scoped SecurityIdentityAssociation: each overridden method fetches the
 * current request's instance through ClientProxies.getDelegate at call time and forwards to it, so
 * a single proxy serves every request.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.mutiny.Uni;

/**
 * Client proxy of the request-scoped SecurityIdentityAssociation: every call goes to the current request's instance.
 */
public class SecurityIdentityAssociation_ClientProxy extends SecurityIdentityAssociation implements ClientProxy {
    /**
     * The bean whose current instance every call resolves.
     */
    private final SecurityIdentityAssociation_Bean bean;

    public SecurityIdentityAssociation_ClientProxy(SecurityIdentityAssociation_Bean bean) {
        this.bean = bean;
    }

    public Object arc_contextualInstance() {
        return ClientProxies.getDelegate(bean);
    }

    public InjectableBean<?> arc_bean() {
        return bean;
    }

    public void setIdentity(SecurityIdentity identity) {
        ClientProxies.getDelegate(bean).setIdentity(identity);
    }

    /**
     * Both setIdentity overloads write to the current request's association, not to the proxy.
     */
    public void setIdentity(Uni<SecurityIdentity> identity) {
        ClientProxies.getDelegate(bean).setIdentity(identity);
    }

    public Uni<SecurityIdentity> getDeferredIdentity() {
        return ClientProxies.getDelegate(bean).getDeferredIdentity();
    }

    public SecurityIdentity getIdentity() {
        return ClientProxies.getDelegate(bean).getIdentity();
    }
}
