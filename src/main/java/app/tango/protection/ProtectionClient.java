package app.tango.protection;

import java.util.concurrent.Future;

/**
 * The client whose reports {@link ReportScheduler} refreshes every minute and fetches on demand.
 */
public interface ProtectionClient {

    /**
     * Refreshes the client's report.
     */
    void refresh();

    /**
     * @return the fetcher of the client's report
     */
    Fetcher fetcher();

    /** Fetches a report. */
    interface Fetcher {

        /**
         * @return the report, when it has been fetched
         */
        Future<FetchResult> fetch();
    }
}
