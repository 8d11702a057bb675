/*
 * A stateless Function that maps each OrientationSensorListener to the SampleBuffer its
 * getListener returns, so a stream of listeners can map to their samples through INSTANCE.
 */
package app.tango.o;

import app.tango.security.OrientationSensorListener;
import app.tango.security.SampleBuffer;

import java.util.function.Function;

/**
 * Maps a sensor listener to the samples it recorded.
 */
final class ReadingMapper implements Function<OrientationSensorListener, SampleBuffer> {
    public static final ReadingMapper INSTANCE = new ReadingMapper();

    private ReadingMapper() {
    }

    @Override
    public final SampleBuffer apply(OrientationSensorListener listener) {
        return listener.getListener();
    }
}
