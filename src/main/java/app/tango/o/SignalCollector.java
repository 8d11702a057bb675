package app.tango.o;

import com.welrorel.protection.functional.Maybe;

import java.util.concurrent.Future;

/**
 * Collects the device's signals in the background, as {@link DeviceSignalCollector} does.
 */
public interface SignalCollector {

    /**
     * Starts collecting.
     */
    void start();

    /**
     * @return the snapshot to come, once collecting has started
     */
    Maybe<Future<DeviceSnapshot>> pendingResult();
}
