/*
 * Describes to ArC the ObjectMapper that ObjectMapperProducer.objectMapper makes. getBeanClass
 * reports the producer class while getTypes reports ObjectMapper, so injection points of
 * ObjectMapper resolve here. The singleton context keeps the one mapper that create returns.
 */
package io.quarkus.jackson.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.jackson.ObjectMapperCustomizer;
import io.quarkus.runtime.generated.Config;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Bean for the ObjectMapper that ObjectMapperProducer.objectMapper() produces, in singleton scope; Vert.x JSON (the
 * OIDC token claims among it) is read through it.
 */
public class ObjectMapperProducer_ProducerMethod_objectMapper_Bean implements InjectableBean<ObjectMapper> {

    public String getIdentifier() {
        return "io.quarkus.jackson.runtime.ObjectMapperProducer_ProducerMethod_objectMapper_Bean";
    }

    public Set<Type> getTypes() {
        return Set.of(ObjectMapper.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return ObjectMapperProducer.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public ObjectMapper create(CreationalContext<ObjectMapper> context) {
        // A throwaway ObjectMapperProducer is made just for this call. It receives the
        // ObjectMapperCustomizer beans the container selects and the Jackson config support built
        // from the build-time config root, unwrapped by get().
        return new ObjectMapperProducer().objectMapper(Arc.container().select(ObjectMapperCustomizer.class),
                new JacksonRecorder().jacksonConfigSupport(Config.JacksonBuildTimeConfig).get());
    }

    public ObjectMapper get(CreationalContext<ObjectMapper> context) {
        return Arc.container().getActiveContext(getScope()).get(this, context);
    }
}
