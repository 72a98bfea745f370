/*
 * Implements the ConfigProperty annotation as an ordinary object whose two members return the
 * strings passed to the constructor, so a ConfigProperty qualifier can be built and compared at
 * runtime instead of only written in source.
 */
package org.eclipse.microprofile.config.inject;

import javax.enterprise.util.AnnotationLiteral;

/**
 * The {@link ConfigProperty} literal that beans build their config injection points with.
 */
public class ConfigProperty_Shared_AnnotationLiteral extends AnnotationLiteral<ConfigProperty> implements ConfigProperty {
    private final String defaultValue;
    private final String name;

    public ConfigProperty_Shared_AnnotationLiteral(String defaultValue, String name) {
        this.defaultValue = defaultValue;
        this.name = name;
    }

    public String defaultValue() {
        return this.defaultValue;
    }

    public String name() {
        return this.name;
    }
}
