/*
 * Shared Runnable that calls TaskRunner.runPending when it runs. INSTANCE serves every use.
 */
package app.tango.security;

final class PendingTask implements Runnable {
    public static final PendingTask INSTANCE = new PendingTask();

    public PendingTask() {}

    @Override
    public final void run() {
        TaskRunner.runPending();
    }
}
