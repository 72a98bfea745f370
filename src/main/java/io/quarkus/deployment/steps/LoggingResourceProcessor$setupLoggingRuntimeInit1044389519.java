/*
 * Sets up logging from the generated log config roots. ApplicationImpl runs it first in static
 * init, so every later step logs through the configured setup.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.List;
import java.util.Optional;

/**
 * Startup step that configures logging from the log config roots, releasing the records buffered until now.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1044389519 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // The three lists and the Optional inside the RuntimeValue are all empty, so this program
        // adds nothing through those arguments.
        results[0] = new LoggingSetupRecorder();
        ((LoggingSetupRecorder) results[0]).initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, List.of(), List.of(), List.of(), new RuntimeValue(Optional.empty()));
    }
}
