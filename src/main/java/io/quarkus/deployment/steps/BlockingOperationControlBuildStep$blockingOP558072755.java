/*
 * Gives blocking-operation control a one-element list holding the I/O thread detector that a fresh
 * VertxCoreRecorder supplies. It runs first in doStart, before the executor and Vert.x are set up.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.List;

/**
 * Startup step that tells blocking-operation control which threads are Vert.x I/O threads.
 */
public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // The detector comes from this recorder, so it is created first and kept in slot 1 until
        // the control call.
        results[1] = new VertxCoreRecorder();
        results[0] = new BlockingOperationRecorder();
        ((BlockingOperationRecorder) results[0]).control((List) List.of(((VertxCoreRecorder) results[1]).detector()));
    }
}
