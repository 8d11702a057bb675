package app.tango.o;

/**
 * Reads the health information of a {@link DeviceSnapshot}.
 * <p>
 * What it reads is part of the protection code that is not in this tree and is not rebuilt: a read
 * fails with {@link IllegalStateException}, which fails the snapshot.
 */
final class HealthInfoReader {

    /**
     * @throws IllegalStateException always
     */
    HealthInfo read() {
        throw new IllegalStateException("health information reader is not part of this build");
    }
}
