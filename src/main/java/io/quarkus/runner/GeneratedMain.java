package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The program's entry point: runs {@link ApplicationImpl} until Ctrl-C or SIGTERM.
 */
public class GeneratedMain {

    /**
     * Arguments go to Quarkus.run unchanged; nothing is parsed here.
     */
    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
