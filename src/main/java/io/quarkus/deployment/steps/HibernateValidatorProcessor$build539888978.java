/*
 * Loads fifteen classes by name into one set and puts two constraint annotation names into a
 * second set. It then passes both sets, two false flags, the shutdown context and two build-time
 * config objects to initializeValidatorFactory, and stores the result in the startup context under
 * "proxykey87". deploy names the step and hands a seven-slot array to deploy_0. Slot 0 of that
 * array holds the recorder and the other slots hold intermediate values. Any failure, such as a
 * class that cannot be found, leaves this step as an unchecked throwable.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class HibernateValidatorProcessor$build539888978 implements StartupTask {

    public HibernateValidatorProcessor$build539888978() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        // Seven slots cover the recorder in slot 0 and intermediates in slots 1 to 6, which is the
        // highest index deploy_0 writes.
        Object[] results = new Object[7];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        try {
            // Each class is loaded with initialize set to true, so its static initializers run
            // here. Lookup goes through the current thread's context class loader rather than the
            // loader of this class.
            results[1] = new HashSet();
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.BaseExplainabilityRequestDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.CounterfactualExplainabilityRequestDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.CounterfactualExplainabilityResultDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.CounterfactualSearchDomainUnitDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.CounterfactualSearchDomainCollectionDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.CounterfactualSearchDomainStructureDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.CounterfactualSearchDomainDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.ModelIdentifierDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.CounterfactualDomainCategoricalDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.LIMEExplainabilityRequestDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.CounterfactualDomainRangeDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.LIMEExplainabilityResultDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.FeatureImportanceDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.SaliencyDto", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)results[1]).add(Class.forName("org.kie.kogito.explainability.api.BaseExplainabilityResultDto", true, Thread.currentThread().getContextClassLoader()));
            // Slot 2 refers to the same set object as slot 1, so the recorder receives that set
            // and not a copy.
            results[2] = results[1];
            // These are fully-qualified annotation names held as strings, not loaded classes.
            results[3] = new HashSet();
            ((Collection)results[3]).add("javax.validation.constraints.NotBlank");
            ((Collection)results[3]).add("javax.validation.constraints.NotNull");
            results[4] = results[3];
            // Both config objects are read from static fields of the generated Config holder at
            // the moment this step runs.
            results[5] = Config.LocalesBuildTimeConfig;
            results[6] = Config.HibernateValidatorBuildTimeConfig;
            results[0] = new HibernateValidatorRecorder();
            // The shutdown context is read from the startup context under the ShutdownContext type
            // name, so it must be stored there before this step runs.
            context.putValue("proxykey87", ((HibernateValidatorRecorder)results[0]).initializeValidatorFactory((Set)results[2], (Set)results[4], (Boolean)false, (Boolean)false, (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (LocalesBuildTimeConfig)results[5], (HibernateValidatorBuildTimeConfig)results[6]));
            return;
        }
        catch (Throwable e) {
            // Class.forName can throw the checked ClassNotFoundException, and this catch lets it
            // leave deploy_0 without being wrapped or declared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T has no effect at run time, so the original throwable
        // is thrown unchanged. The RuntimeException return type lets callers write "throw
        // sneakyThrow(e)" so the compiler sees that branch end.
        throw (T) thrown;
    }
}
