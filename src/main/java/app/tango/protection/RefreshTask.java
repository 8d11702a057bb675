package app.tango.protection;

/**
 * The scheduled task of {@link ReportScheduler}: refreshes the provider's client.
 */
final class RefreshTask implements Runnable {
    public static final RefreshTask INSTANCE = new RefreshTask();

    private RefreshTask() {
    }

    @Override
    public final void run() {
        ReportScheduler.refreshProvider();
    }
}
