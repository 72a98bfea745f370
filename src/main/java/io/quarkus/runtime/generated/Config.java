/*
 * Builds the application's SmallRyeConfig once, during class initialization, makes it the
 * registered config, then fills every public static root field by reflection. For each root,
 * prefix turns its @ConfigRoot into a key prefix, and group creates the object and sets each
 * instance field. value resolves one key to the field's generic type, recursing into nested groups
 * and maps, and convert parses the text. CONFIG and READ are shared by all calls, so each class's
 * Map fields are filled only after its other fields.
 */
package io.quarkus.runtime.generated;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.*;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * The config roots the startup steps read, filled from application.properties, system properties and env
 * under Quarkus's keys, with each {@link ConfigItem} default applied.
 */
public class Config {
    public static final SmallRyeConfig CONFIG;
    public static LocalesBuildTimeConfig LocalesBuildTimeConfig;
    public static HibernateValidatorBuildTimeConfig HibernateValidatorBuildTimeConfig;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static HttpConfiguration HttpConfiguration_2;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static ShutdownConfig ShutdownConfig;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static VertxConfiguration VertxConfiguration;
    public static OidcConfig OidcConfig;
    public static TlsConfig TlsConfig;
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static LogConfig LogConfig;
    public static LogBuildTimeConfig LogBuildTimeConfig;
    public static JacksonBuildTimeConfig JacksonBuildTimeConfig;

    /** The keys read so far: a map whose entries share the prefix of other items leaves those items out. */
    private static final Set<String> READ = new HashSet<>();
    /**
     * Matches ${name} or ${name:fallback} inside a default value. Group 1 is the name and group 2
     * the fallback, empty when there is no colon part: for ${a:b}, group 1 is a and group 2 is b.
     */
    private static final Pattern EXPRESSION = Pattern.compile("\\$\\{([^}:]+):?([^}]*)}");

    static {
        CONFIG = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).withDefaultValue("quarkus.http.host", "0.0.0.0").build();
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        try {
            // Drops whatever config the MicroProfile resolver already holds; an
            // IllegalStateException from getting or releasing it is ignored so startup goes on.
            resolver.releaseConfig(resolver.getConfig());
        } catch (IllegalStateException none) {
        }
        QuarkusConfigFactory.setConfig(CONFIG);
        try {
            // getFields returns public fields only, so the private READ and EXPRESSION are never
            // visited, and CONFIG is passed over by its type; every root is static, hence the null
            // target.
            for (Field field : Config.class.getFields()) {
                if (field.getType() != SmallRyeConfig.class) {
                    field.set(null, group(prefix(field.getType()), field.getType()));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String prefix(Class<?> root) {
        String name = root.getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.PARENT)) {
            return "quarkus";
        }
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = StringUtil.hyphenate(root.getSimpleName().replaceAll("(BuildTime|RunTime|Runtime)?Config(uration)?$", ""));
        }
        return "quarkus." + name;
    }

    /**
     * Creates type through its no-argument constructor and sets every non-static, non-final,
     * non-synthetic field declared on it and its superclasses, subclass first, each from value()
     * at the key derived below.
     */
    static Object group(String prefix, Class<?> type) throws ReflectiveOperationException {
        Object group = type.getDeclaredConstructor().newInstance();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            // false sorts before true, so Map fields come last within each class and the stable
            // sort keeps the rest in the order returned; a map's scan then finds its siblings'
            // keys already in READ.
            Arrays.sort(fields, Comparator.comparing(field -> field.getType() == Map.class));
            for (Field field : fields) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                // With no @ConfigItem the hyphenated field name is used. A parent name reuses the
                // prefix itself, so a nested group's fields sit directly under it; an element name
                // keeps the field name as written; any other name is used literally after a dot.
                String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                String key = name.equals(ConfigItem.PARENT) ? prefix
                        : prefix + "." + (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(field.getName())
                                : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name);
                String defaultValue = item == null || item.defaultValue().equals(ConfigItem.NO_DEFAULT) ? null : item.defaultValue();
                ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
                field.setAccessible(true);
                field.set(group, value(key, field.getGenericType(), defaultValue,
                        convertWith == null ? null : convertWith.value().getDeclaredConstructor().newInstance()));
            }
        }
        return group;
    }

    static Object value(String key, Type type, String defaultValue, Converter<?> converter) throws ReflectiveOperationException {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        Type arg = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            return group(key, raw);
        }
        if (raw == Map.class) {
            Set<String> children = new HashSet<>();
            for (String name : CONFIG.getPropertyNames()) {
                if (name.startsWith(key + ".")) {
                    String rest = name.substring(key.length() + 1);
                    // A quoted segment runs to its closing quote, so for key quarkus.log.category
                    // and property quarkus.log.category."a.b".level the child is
                    // quarkus.log.category."a.b". An unquoted segment ends at the next dot;
                    // without one, or without a closing quote, the whole rest is taken.
                    int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('.');
                    String child = key + "." + (end <= 0 ? rest : rest.substring(0, end));
                    // Children already read, or holding a read key, belong to sibling items and
                    // are left out of the map.
                    if (READ.stream().noneMatch(read -> read.equals(child) || read.startsWith(child + "."))) {
                        children.add(child);
                    }
                }
            }
            Map<String, Object> map = new HashMap<>();
            for (String child : children) {
                map.put(child.substring(key.length() + 1).replace("\"", ""), value(child, ((ParameterizedType) type).getActualTypeArguments()[1], null, converter));
            }
            return map;
        }
        READ.add(key);
        String value = CONFIG.getConfigValue(key).getValue();
        if (value == null && defaultValue != null) {
            // Only the default is expanded: each ${name:fallback} becomes the config value of
            // name, else the fallback. A default of ${a} with a unset expands to an empty string,
            // which the next step treats as unset.
            value = EXPRESSION.matcher(defaultValue).replaceAll(m -> CONFIG.getOptionalValue(m.group(1), String.class).orElse(m.group(2)));
        }
        if (value != null && value.isEmpty()) {
            value = null;
        }
        if (raw == Optional.class) {
            return value == null ? Optional.empty() : Optional.of(convert(value, arg, converter));
        }
        if (raw == OptionalInt.class) {
            return value == null ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(value));
        }
        if (raw == OptionalLong.class) {
            return value == null ? OptionalLong.empty() : OptionalLong.of(Long.parseLong(value));
        }
        if (raw == OptionalDouble.class) {
            return value == null ? OptionalDouble.empty() : OptionalDouble.of(Double.parseDouble(value));
        }
        if (value == null) {
            // Unset List and Set fields get empty mutable collections; a primitive gets its zero
            // value read out of a fresh one-element array, so an int becomes 0 and a boolean
            // false; any other type gets null.
            return raw == List.class ? new ArrayList<>() : raw == Set.class ? new HashSet<>() : raw.isPrimitive() ? Array.get(Array.newInstance(raw, 1), 0) : null;
        }
        return convert(value, type, converter);
    }

    /**
     * A parameterized type is treated as a collection, a Set keeping first-seen order without
     * repeats and anything else as a list. The value is split on commas not preceded by a
     * backslash, and each part is trimmed, has its \, turned into a comma and is converted to the
     * first type argument, so a\,b, c gives a,b and c.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static Object convert(String value, Type type, Converter<?> converter) throws ReflectiveOperationException {
        if (type instanceof ParameterizedType) {
            Collection<Object> values = ((ParameterizedType) type).getRawType() == Set.class ? new LinkedHashSet<>() : new ArrayList<>();
            for (String element : value.split("(?<!\\\\),")) {
                values.add(convert(element.trim().replace("\\,", ","), ((ParameterizedType) type).getActualTypeArguments()[0], converter));
            }
            return values;
        }
        Class<?> raw = (Class<?>) type;
        if (converter != null) {
            return converter.convert(value);
        }
        return raw.isEnum() ? new HyphenateEnumConverter(raw).convert(value) : CONFIG.convert(value, raw);
    }
}
