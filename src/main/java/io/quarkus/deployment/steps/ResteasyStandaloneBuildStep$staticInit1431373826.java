/*
 * Builds an empty RESTEasy deployment object and passes it to the recorder's static init with "/"
 * as the root path. ApplicationImpl runs this last in static init, after the ArC container step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import org.jboss.resteasy.core.ResteasyDeploymentImpl;
import org.jboss.resteasy.spi.ResteasyDeployment;

/**
 * Startup step that starts the RESTEasy deployment served at "/".
 */
public class ResteasyStandaloneBuildStep$staticInit1431373826 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // A new deployment on every run; the recorder receives it directly and it is never stored
        // in the startup context.
        results[1] = new ResteasyDeploymentImpl();
        results[0] = new ResteasyStandaloneRecorder();
        ((ResteasyStandaloneRecorder) results[0]).staticInit((ResteasyDeployment) results[1], "/");
    }
}
