package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.InjectionPointProvider;

import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;

/**
 * Dependent bean for the booleans that ConfigProducer produces: each injection point gets the value its
 * {@code @ConfigProperty} names, from the registered config.
 */
public class ConfigProducer_ProducerMethod_produceBooleanConfigProperty_Bean implements InjectableBean<Boolean> {

    public String getIdentifier() {
        return "io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceBooleanConfigProperty_Bean";
    }

    public Set<Type> getTypes() {
        // Both boolean and Boolean injection points resolve here.
        return Set.of(Boolean.class, boolean.class, Object.class);
    }

    public Class<?> getBeanClass() {
        return ConfigProducer.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public Boolean create(CreationalContext<Boolean> context) {
        // InjectionPointProvider.get() supplies the injection point being filled, which names the
        // property.
        return new ConfigProducer().produceBooleanConfigProperty(InjectionPointProvider.get());
    }

    public Boolean get(CreationalContext<Boolean> context) {
        // There is no caching; each lookup reads the value again for its own injection point.
        return create(context);
    }
}
