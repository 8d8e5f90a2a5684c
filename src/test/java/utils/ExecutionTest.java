/*
 * Tests Execution.isInExecution by starting two child JVMs whose command lines carry a unique
 * term. The term is polled until it is found or 20 seconds pass. After one child is killed, the
 * check must report false while the other still runs.
 */
package utils;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class ExecutionTest {

    /** Main of the JVMs that the test starts: it only waits. */
    public static void main(String[] args) throws InterruptedException {
        // Child JVMs run this main. Sleeping keeps them alive through the test.
        Thread.sleep(60000);
    }

    /**
     * The child uses the same java binary and classpath as the test, with the term passed as a -D
     * argument.
     */
    private Process inicia(String termo) throws Exception {
        return new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-Dmarca=" + termo, "-cp", System.getProperty("java.class.path"), ExecutionTest.class.getName())
                .start();
    }

    @Test
    public void contaAsJvmsQueTemOTermo() throws Exception {
        // nanoTime makes the term unique, so other running JVMs don't match.
        String termo = "termo-" + System.nanoTime();
        Process primeira = inicia(termo);
        Process segunda = inicia(termo);
        try {
            long limite = System.currentTimeMillis() + 20000;
            boolean emExecucao = false;
            // Busy polling covers the time the child JVMs take to start.
            while (!emExecucao && System.currentTimeMillis() < limite) {
                emExecucao = Execution.isInExecution(termo);
            }
            assertTrue(emExecucao);
            segunda.destroy();
            // waitFor makes sure the process has ended before the check.
            segunda.waitFor();
            assertFalse(Execution.isInExecution(termo));
        } finally {
            // The finally block kills both children even when an assert fails.
            primeira.destroy();
            segunda.destroy();
        }
    }
}
