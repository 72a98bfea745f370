/*
 * Builds the bean objects that ArC's container works from and returns them wrapped in a Components
 * value. Each entry is an InjectableBean whose create and get methods make and look up its
 * instance. The TenantConfigBean bean is built once and used twice: as a list entry and as the
 * dependency handed to the tenant config resolver bean.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_ProducerMethod_objectMapper_Bean;
import io.quarkus.oidc.runtime.DefaultTenantConfigResolver_Bean;
import io.quarkus.oidc.runtime.DefaultTokenStateManager_Bean;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism_Bean;
import io.quarkus.oidc.runtime.OidcIdentityProvider_Bean;
import io.quarkus.oidc.runtime.TenantConfigBean_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_ProducerMethod_ipm_Bean;
import io.quarkus.security.runtime.SecurityIdentityAssociation_Bean;
import io.quarkus.security.spi.runtime.AuthorizationController_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_Bean;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceBooleanConfigProperty_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;

import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.context.ManagedExecutor_Bean;

/**
 * Hands ArC the program's beans; listed in META-INF/services/io.quarkus.arc.ComponentsProvider.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Every call builds new bean objects, so each call returns an independent set. List.of makes
     * the list immutable and would throw NullPointerException on a null entry.
     */
    public Components getComponents() {
        // Kept in a local because the same object must appear in the list and inside the
        // FixedValueSupplier given to DefaultTenantConfigResolver_Bean. That way the resolver's
        // dependency is exactly the registered bean, not a second copy.
        TenantConfigBean_Bean tenantConfigBean = new TenantConfigBean_Bean();
        // The boolean config property producer bean is created only inside its FixedValueSupplier
        // and is not itself an entry of this list.
        List<InjectableBean<?>> beans = List.of(new HttpAuthenticator_Bean(), new HttpAuthorizer_Bean(),
                new PathMatchingHttpSecurityPolicy_Bean(), new AuthorizationController_Bean(),
                new IdentityProviderManagerCreator_Bean(), new IdentityProviderManagerCreator_ProducerMethod_ipm_Bean(),
                new SecurityIdentityAssociation_Bean(), new CurrentVertxRequest_Bean(), new SmallRyeHealthReporter_Bean(),
                new OpenApiDocumentService_Bean(), tenantConfigBean,
                new DefaultTenantConfigResolver_Bean(new FixedValueSupplier(new ConfigProducer_ProducerMethod_produceBooleanConfigProperty_Bean()), new FixedValueSupplier(tenantConfigBean)),
                new OidcAuthenticationMechanism_Bean(), new OidcIdentityProvider_Bean(), new DefaultTokenStateManager_Bean(),
                new ResteasyConfigSupport_Bean(), new ManagedExecutor_Bean(),
                new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_Bean(),
                new ObjectMapperProducer_ProducerMethod_objectMapper_Bean());
        // Only the bean list is filled; the other three arguments are empty.
        return new Components(beans, List.of(), List.of(), Map.of());
    }
}
