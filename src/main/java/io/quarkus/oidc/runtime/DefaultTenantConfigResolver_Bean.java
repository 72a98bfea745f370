/*
 * Describes and builds the application-scoped DefaultTenantConfigResolver bean for the injection
 * container. The constructor prepares, once, a provider for each of six injected fields (a config
 * boolean, an Event, the TenantConfigBean, and three Instance lookups) and the bean's type set.
 * create() asks each provider for a value in a child creational context, assigns the fields in a
 * fixed order and calls verifyResolvers(). get(context) returns a lazily built client proxy
 * instead of creating an instance, and equals compares beans only by their identifier string.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class DefaultTenantConfigResolver_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Volatile so a proxy written by one thread is visible to others; it stays null until proxy()
     * first runs.
     */
    private volatile DefaultTenantConfigResolver_ClientProxy proxy;
    /**
     * Suppliers are numbered by the order create() uses them: 1 the boolean, 2 the event, 3 the
     * tenant config bean, 4 to 6 the three Instance fields.
     */
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier6;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier1;

    private DefaultTenantConfigResolver_ClientProxy proxy() {
        // Reads the volatile field once into a local, so the null check and the return use the
        // same value.
        DefaultTenantConfigResolver_ClientProxy clientProxy = this.proxy;
        if (clientProxy == null) {
            clientProxy = new DefaultTenantConfigResolver_ClientProxy(this);
            this.proxy = clientProxy;
        }
        return clientProxy;
    }

    /**
     * All reflection failures, including ClassNotFoundException, are rethrown unchecked through
     * the catch around the constructor body.
     */
    public DefaultTenantConfigResolver_Bean(Supplier injectionPointSupplier, Supplier tenantConfigBeanSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            HashSet prefixQualifiers = new HashSet();
            // The same property literal goes into both the qualifier set and the annotation set,
            // so the injection point carries @Inject and the config property annotation.
            ConfigProperty_Shared_AnnotationLiteral prefixLiteral = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "quarkus.http.proxy.enable-forwarded-prefix");
            ((Set) prefixQualifiers).add(prefixLiteral);
            HashSet prefixAnnotations = new HashSet();
            InjectLiteral prefixInject = InjectLiteral.INSTANCE;
            ((Set) prefixAnnotations).add(prefixInject);
            ConfigProperty_Shared_AnnotationLiteral prefixAnnotationLiteral = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "quarkus.http.proxy.enable-forwarded-prefix");
            ((Set) prefixAnnotations).add(prefixAnnotationLiteral);
            Field prefixField = Reflections.findField(DefaultTenantConfigResolver.class, "enableHttpForwardedPrefix");
            Class booleanType = Boolean.TYPE;
            // Ties the provider to the enableHttpForwardedPrefix field with primitive boolean
            // type; the FixedValueSupplier wrapper hands create() this one provider each time.
            CurrentInjectionPointProvider prefixProvider = new CurrentInjectionPointProvider(this, injectionPointSupplier, ((Type) booleanType), prefixQualifiers, prefixAnnotations, ((Member) prefixField), -1);
            this.injectProviderSupplier1 = ((Supplier) new FixedValueSupplier(prefixProvider));
            HashSet eventQualifiers = new HashSet();
            Default.Literal defaultLiteral = Default.Literal.INSTANCE;
            ((Set) eventQualifiers).add(defaultLiteral);
            Type[] eventTypeArgs = new Type[1];
            // Builds the parameterised type Event<SecurityEvent> from classes loaded by name
            // through the thread context class loader.
            eventTypeArgs[0] = ((Type) Class.forName("io.quarkus.oidc.SecurityEvent", true, Thread.currentThread().getContextClassLoader()));
            Class eventClass = Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl eventType = new ParameterizedTypeImpl(((Type) eventClass), (Type[]) eventTypeArgs);
            EventProvider eventProvider = new EventProvider(((Type) eventType), (Set) eventQualifiers);
            this.injectProviderSupplier2 = ((Supplier) new FixedValueSupplier(eventProvider));
            // The tenant config bean supplier is stored as passed in, without a FixedValueSupplier
            // wrapper, because create() calls get() on it to obtain the provider.
            this.injectProviderSupplier3 = tenantConfigBeanSupplier;
            // The three Instance fields share the default injection-point qualifiers instead of
            // building their own qualifier set.
            Set configResolverQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] configResolverTypeArgs = new Type[1];
            configResolverTypeArgs[0] = ((Type) Class.forName("io.quarkus.oidc.TenantConfigResolver", true, Thread.currentThread().getContextClassLoader()));
            Class configResolverInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl configResolverType = new ParameterizedTypeImpl(((Type) configResolverInstanceClass), (Type[]) configResolverTypeArgs);
            HashSet configResolverAnnotations = new HashSet();
            InjectLiteral configResolverInject = InjectLiteral.INSTANCE;
            ((Set) configResolverAnnotations).add(configResolverInject);
            Field configResolverField = Reflections.findField(DefaultTenantConfigResolver.class, "tenantConfigResolver");
            InstanceProvider configResolverProvider = new InstanceProvider(((Type) configResolverType), (Set) configResolverQualifiers, this, (Set) configResolverAnnotations, ((Member) configResolverField), -1);
            this.injectProviderSupplier4 = ((Supplier) new FixedValueSupplier(configResolverProvider));
            Set tenantResolverQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] tenantResolverTypeArgs = new Type[1];
            tenantResolverTypeArgs[0] = ((Type) Class.forName("io.quarkus.oidc.TenantResolver", true, Thread.currentThread().getContextClassLoader()));
            Class tenantResolverInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl tenantResolverType = new ParameterizedTypeImpl(((Type) tenantResolverInstanceClass), (Type[]) tenantResolverTypeArgs);
            HashSet tenantResolverAnnotations = new HashSet();
            InjectLiteral tenantResolverInject = InjectLiteral.INSTANCE;
            ((Set) tenantResolverAnnotations).add(tenantResolverInject);
            Field tenantResolverField = Reflections.findField(DefaultTenantConfigResolver.class, "tenantResolver");
            InstanceProvider tenantResolverProvider = new InstanceProvider(((Type) tenantResolverType), (Set) tenantResolverQualifiers, this, (Set) tenantResolverAnnotations, ((Member) tenantResolverField), -1);
            this.injectProviderSupplier5 = ((Supplier) new FixedValueSupplier(tenantResolverProvider));
            Set stateManagerQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] stateManagerTypeArgs = new Type[1];
            stateManagerTypeArgs[0] = ((Type) Class.forName("io.quarkus.oidc.TokenStateManager", true, Thread.currentThread().getContextClassLoader()));
            Class stateManagerInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl stateManagerType = new ParameterizedTypeImpl(((Type) stateManagerInstanceClass), (Type[]) stateManagerTypeArgs);
            HashSet stateManagerAnnotations = new HashSet();
            InjectLiteral stateManagerInject = InjectLiteral.INSTANCE;
            ((Set) stateManagerAnnotations).add(stateManagerInject);
            Field stateManagerField = Reflections.findField(DefaultTenantConfigResolver.class, "tokenStateManager");
            InstanceProvider stateManagerProvider = new InstanceProvider(((Type) stateManagerType), (Set) stateManagerQualifiers, this, (Set) stateManagerAnnotations, ((Member) stateManagerField), -1);
            this.injectProviderSupplier6 = ((Supplier) new FixedValueSupplier(stateManagerProvider));
            HashSet beanTypes = new HashSet();
            // The bean's types are its own class and Object; wrapping them unmodifiable keeps
            // getTypes callers from changing the set.
            Class resolverClass = Class.forName("io.quarkus.oidc.runtime.DefaultTenantConfigResolver", true, contextClassLoader);
            ((Set) beanTypes).add(resolverClass);
            Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
            ((Set) beanTypes).add(objectClass);
            this.types = Collections.unmodifiableSet(beanTypes);
        } catch (Throwable thrown) {
            // The throw keyword lets the compiler see that the catch ends abruptly, which the
            // final fields need, since not all of them are assigned on that path.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        // A constant identifier; equals relies on it to match beans.
        return "ad4deb107bee08c9e03b4590711c2fb08198ddc3";
    }

    /**
     * As a Supplier this object returns itself, so it can be passed wherever a supplier of the
     * bean is expected.
     */
    public Object get() {
        return this;
    }

    /**
     * Fields are injected in the order of suppliers 1 to 6. A RuntimeException from any provider
     * is wrapped in a new one naming the field, and a checked throwable passes through unwrapped.
     * A failure stops injection before verifyResolvers runs.
     */
    public DefaultTenantConfigResolver create(CreationalContext context) {
        DefaultTenantConfigResolver resolver = new DefaultTenantConfigResolver();
        try {
            Object provider = this.injectProviderSupplier1.get();
            CreationalContextImpl child = CreationalContextImpl.child(((InjectableReferenceProvider) provider), context);
            // The value is cast to Boolean and then unboxed; a null value raises
            // NullPointerException inside the try, and that is wrapped with the field's message.
            resolver.enableHttpForwardedPrefix = ((Boolean) ((InjectableReferenceProvider) provider).get(((CreationalContext) child)));
        } catch (RuntimeException e) {
            throw rethrow(new RuntimeException("Error injecting boolean io.quarkus.oidc.runtime.DefaultTenantConfigResolver.enableHttpForwardedPrefix", e));
        }
        try {
            Object provider = this.injectProviderSupplier2.get();
            CreationalContextImpl child = CreationalContextImpl.child(((InjectableReferenceProvider) provider), context);
            resolver.securityEvent = ((Event) ((InjectableReferenceProvider) provider).get(((CreationalContext) child)));
        } catch (RuntimeException e) {
            throw rethrow(new RuntimeException("Error injecting javax.enterprise.event.Event<io.quarkus.oidc.SecurityEvent> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.securityEvent", e));
        }
        try {
            Object provider = this.injectProviderSupplier3.get();
            CreationalContextImpl child = CreationalContextImpl.child(((InjectableReferenceProvider) provider), context);
            resolver.tenantConfigBean = ((TenantConfigBean) ((InjectableReferenceProvider) provider).get(((CreationalContext) child)));
        } catch (RuntimeException e) {
            throw rethrow(new RuntimeException("Error injecting io.quarkus.oidc.runtime.TenantConfigBean io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantConfigBean", e));
        }
        try {
            Object provider = this.injectProviderSupplier4.get();
            CreationalContextImpl child = CreationalContextImpl.child(((InjectableReferenceProvider) provider), context);
            resolver.tenantConfigResolver = ((Instance) ((InjectableReferenceProvider) provider).get(((CreationalContext) child)));
        } catch (RuntimeException e) {
            throw rethrow(new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.quarkus.oidc.TenantConfigResolver> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantConfigResolver", e));
        }
        try {
            Object provider = this.injectProviderSupplier5.get();
            CreationalContextImpl child = CreationalContextImpl.child(((InjectableReferenceProvider) provider), context);
            resolver.tenantResolver = ((Instance) ((InjectableReferenceProvider) provider).get(((CreationalContext) child)));
        } catch (RuntimeException e) {
            throw rethrow(new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.quarkus.oidc.TenantResolver> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantResolver", e));
        }
        try {
            Object provider = this.injectProviderSupplier6.get();
            CreationalContextImpl child = CreationalContextImpl.child(((InjectableReferenceProvider) provider), context);
            resolver.tokenStateManager = ((Instance) ((InjectableReferenceProvider) provider).get(((CreationalContext) child)));
        } catch (RuntimeException e) {
            throw rethrow(new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.quarkus.oidc.TokenStateManager> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tokenStateManager", e));
        }
        // Runs only after all six fields are assigned, so it sees every injected value.
        resolver.verifyResolvers();
        return resolver;
    }

    public DefaultTenantConfigResolver get(CreationalContext context) {
        // Ignores the creational context and returns the shared proxy rather than calling
        // create().
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DefaultTenantConfigResolver.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Any InjectableBean reporting the same identifier counts as equal, whatever its
            // class.
            return "ad4deb107bee08c9e03b4590711c2fb08198ddc3".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // A fixed hash keeps equal instances of this class consistent with equals.
        return 705008128;
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause; callers
        // write "throw rethrow(x)" so the compiler treats the call as ending the path.
        throw (T) thrown;
    }
}
