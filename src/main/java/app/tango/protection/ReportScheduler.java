/*
 * Keeps one ProtectionClient in a static Maybe shared by every instance and runs a repeating task
 * for it, with refresh and fetch helpers that act on that client. Only the first constructor call
 * stores its handler; later handlers are ignored. Each helper advances two static counters by a
 * constant mod 128 and throws on one parity.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Maybe;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ReportScheduler {
    // Integrity counters mixed into every call; some states deliberately throw.
    private static int counter = 0;
    private static int checkCounter = 1;
    private static Maybe<ProtectionClient> provider = Maybe.empty();
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

    static {
        int state = counter;
        // Simplifies to counter + 55; from 0 this is 55, odd, so class loading completes with
        // checkCounter 55.
        int next = (-1 << 1) - (0xffffffff ^ ((state | 0x38) << 1) - (state ^ 0x38));
        checkCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 58 / 0;
        }
    }

    public ReportScheduler(ProtectionClient handler) {
        if (provider.isEmpty()) {
            provider = Maybe.of(handler);
            // Schedules only when no provider is set yet. The first run is immediate, then
            // it repeats every 60 s on this instance's single thread.
            executor.scheduleAtFixedRate(createTask(), 0L, 60000L, TimeUnit.MILLISECONDS);
        }
    }

    private static Runnable createTask() {
        int state = checkCounter;
        // checkCounter + 77, and odd throws before the task is returned; from 55 this is 132,
        // even, leaving counter 4 and then checkCounter 95.
        int next = ((state | 0x4e) << 1) - (state ^ 0x4e) - 1;
        counter = next % 128;
        int parity = next % 2;
        RefreshTask task = RefreshTask.INSTANCE;
        if (parity != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        int after = counter + 91;
        checkCounter = after % 128;
        int afterParity = after % 2;
        return task;
    }

    static void refreshProvider() {
        int state = checkCounter;
        // checkCounter + 59; on odd the provider is still refreshed before the
        // NullPointerException.
        int next = (state & ~0x3b | ~state & 0x3b) - ~-(-((state & 0x3b) << 1)) - 1;
        counter = next % 128;
        int parity = next % 2;
        if (parity != 0) {
            provider.ifPresent(ListenerRefresher.INSTANCE);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        provider.ifPresent(ListenerRefresher.INSTANCE);
        int last = counter;
        int common = last & 0x1d;
        int either = last | 0x1d;
        int sum = (common ^ either) + ((either & common) << 1);
        checkCounter = sum % 128;
        int sumParity = sum % 2;
    }

    static void checkListener(ProtectionClient handler) {
        int state = checkCounter;
        int mixed = state & ~0x2b | ~state & 0x2b;
        int carry = (state & 0x2b) << 1;
        int next = (mixed ^ carry) + ((carry & mixed) << 1);
        counter = next % 128;
        int parity = next % 2;
        // Refresh runs before the parity check, so any throw comes after it.
        handler.refresh();
        if (parity != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    public static FetchResult fetch() {
        int next = counter + 49;
        checkCounter = next % 128;
        int parity = next % 2;
        // Blocks until the client's future completes. On even counter + 49 a thrown
        // NullPointerException discards the result, and that or any exception while fetching or
        // waiting returns null.
        try {
            if (parity != 0) {
                return (FetchResult) ((Future) provider.get().fetcher().fetch()).get();
            }
            FetchResult result = (FetchResult) ((Future) provider.get().fetcher().fetch()).get();
            throw null;
        } catch (Exception e) {
            return null;
        }
    }
}
