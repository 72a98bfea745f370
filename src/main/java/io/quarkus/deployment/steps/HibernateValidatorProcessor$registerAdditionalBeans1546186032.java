/*
 * Creates a validator recorder and stores whatever resteasyConfigSupportSupplier returns for the
 * flag true in the startup context under "proxykey40", where later steps reading that key pick it
 * up.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$registerAdditionalBeans1546186032 implements StartupTask {

    public HibernateValidatorProcessor$registerAdditionalBeans1546186032() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.registerAdditionalBeans");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        results[0] = new HibernateValidatorRecorder();
        context.putValue("proxykey40", ((HibernateValidatorRecorder)results[0]).resteasyConfigSupportSupplier((Boolean)true));
    }
}
