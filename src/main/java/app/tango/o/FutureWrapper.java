package app.tango.o;

import com.welrorel.protection.functional.Transformer;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Hands out a snapshot that is already there as a completed future.
 */
final class FutureWrapper implements Transformer<DeviceSnapshot, Future<DeviceSnapshot>> {
    public static final FutureWrapper INSTANCE = new FutureWrapper();

    private FutureWrapper() {
    }

    @Override
    public final Future<DeviceSnapshot> transform(DeviceSnapshot snapshot) {
        return CompletableFuture.completedFuture(snapshot);
    }
}
