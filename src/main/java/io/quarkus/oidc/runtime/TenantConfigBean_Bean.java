/*
 * Describes TenantConfigBean to ArC as a singleton-scoped synthetic bean. create constructs
 * nothing: it fetches the supplier in ArcRecorder.supplierMap under this bean's identifier and
 * returns what that supplier gives.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Synthetic bean for TenantConfigBean in singleton scope, made by the supplier that OidcRecorder.setup returned.
 */
public class TenantConfigBean_Bean implements InjectableBean<TenantConfigBean> {

    public String getIdentifier() {
        return "io.quarkus.oidc.runtime.TenantConfigBean_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(TenantConfigBean.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return TenantConfigBean.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public TenantConfigBean create(CreationalContext<TenantConfigBean> context) {
        // Depends on ArcProcessor.initRuntimeSupplierBeans having run in doStart, since that step
        // hands ArcRecorder the supplier keyed by this exact identifier.
        return (TenantConfigBean) ArcRecorder.supplierMap.get(getIdentifier()).get();
    }

    public TenantConfigBean get(CreationalContext<TenantConfigBean> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
