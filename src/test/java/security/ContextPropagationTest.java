/*
 * Gets the ManagedExecutor bean from the container after start and checks that a task it runs
 * executes on one of the program's executor-thread workers.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;

import java.util.concurrent.TimeUnit;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.junit.jupiter.api.Test;

class ContextPropagationTest {

    @Test
    void managedExecutorRunsOnTheProgramsThreads() throws Exception {
        App.start();
        ManagedExecutor executor = Arc.container().instance(ManagedExecutor.class).get();
        // The ten-second bound keeps a stalled executor from hanging the test.
        String thread = executor.supplyAsync(() -> Thread.currentThread().getName()).get(10, TimeUnit.SECONDS);
        assertTrue(thread.startsWith("executor-thread-"), thread);
    }
}
