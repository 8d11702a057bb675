/*
 * A stateless Receiver that hands each ProtectionClient it accepts to
 * ReportScheduler.checkListener. The constructor is private, so INSTANCE is the only instance.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Receiver;

/**
 * Passes the provider's client to {@link ReportScheduler#checkListener}.
 */
final class ListenerRefresher implements Receiver<ProtectionClient> {
    public static final ListenerRefresher INSTANCE = new ListenerRefresher();

    private ListenerRefresher() {
    }

    @Override
    public final void accept(ProtectionClient client) {
        ReportScheduler.checkListener(client);
    }
}
