/*
 * Describes the application-scoped OpenApiDocumentService bean; create() constructs the service,
 * runs its setup and hands the ready service to the application context.
 */
package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for OpenApiDocumentService in application scope; create() loads the shipped document.
 */
public class OpenApiDocumentService_Bean implements InjectableBean<OpenApiDocumentService> {

    public String getIdentifier() {
        return "io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(OpenApiDocumentService.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return OpenApiDocumentService.class;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    /**
     * This create() cannot throw checked exceptions, so an IOException from the service's setup is
     * rethrown as UncheckedIOException and fails the lookup that triggered it.
     */
    public OpenApiDocumentService create(CreationalContext<OpenApiDocumentService> context) {
        OpenApiDocumentService service = new OpenApiDocumentService();
        try {
            // Runs before the service is returned, so the context never stores a service whose
            // setup did not finish.
            service.create();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return service;
    }

    public OpenApiDocumentService get(CreationalContext<OpenApiDocumentService> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
