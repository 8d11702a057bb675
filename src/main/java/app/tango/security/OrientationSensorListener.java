/*
 * Feeds readings from one Android sensor into a SampleBuffer. register looks up the default sensor
 * for the buffer's type, subscribes this listener on the given Handler, and then resets the
 * buffer. unregister detaches the listener from every sensor. Each event's timestamp and values go
 * to the buffer, and rotation vector events are first turned into azimuth, pitch and roll.
 * getListener exposes the buffer so callers can read the collected samples.
 */
package app.tango.security;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public final class OrientationSensorListener implements SensorEventListener {
    private static int state = 1;
    private static int counter;
    private final int mode;
    /**
     * Created here from idx; its getType decides which sensor register subscribes to.
     */
    private final SampleBuffer listener;

    public OrientationSensorListener(int idx) {
        this.mode = 1;
        this.listener = new SampleBuffer(idx);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        int i = counter + 71;
        state = i % 128;
        int i1 = i % 2;
        // The timestamp is the event's nanosecond time, and the values array always comes fresh
        // from extractValues rather than being the event's own array.
        this.listener.add(sensorEvent.timestamp, extractValues(sensorEvent));
        int i2 = state;
        int i3 = i2 ^ 0x31;
        int i4 = ((i2 & 0x31 | i3) << 1) - i3;
        counter = i4 % 128;
        int i5 = i4 % 2;
    }

    public final void register(SensorManager sensorManager, Handler handler) {
        int i = state;
        int i1 = i & 0x4d;
        int i2 = (i | 0x4d) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        counter = i4 % 128;
        int i5 = i4 % 2;
        // Rate 1 is SENSOR_DELAY_GAME. Callbacks arrive on the handler's thread, or on the main
        // thread if handler is null.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(this.listener.getType()), 1, handler);
        // Clears earlier samples so the buffer holds only readings from this registration.
        this.listener.reset();
        int current = counter;
        int i6 = current & 0x45;
        int i7 = (current | 0x45) & ~i6;
        int i8 = -(-(i6 << 1));
        int i9 = (i7 & i8) + (i7 | i8);
        state = i9 % 128;
        if (i9 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final void unregister(SensorManager sensorManager) {
        int current = counter;
        int i = ((current | 3) << 1) - (current ^ 3);
        state = i % 128;
        int i1 = i % 2;
        // Removes this listener from every sensor it was registered for; the buffer keeps its
        // samples.
        sensorManager.unregisterListener(this);
        int current1 = counter;
        int i2 = current1 & ~0x79 | ~current1 & 0x79;
        int i3 = (current1 & 0x79) << 1;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        state = i4 % 128;
        int i5 = i4 % 2;
    }

    // Rotation vector readings become orientation angles; other sensors pass their values through.
    private static float[] extractValues(SensorEvent sensorEvent) {
        int i = (-1 << 1) - ~(counter + 100);
        state = i % 128;
        // Type 11 is Sensor.TYPE_ROTATION_VECTOR.
        if (i % 2 == 0 ? sensorEvent.sensor.getType() == 92 : sensorEvent.sensor.getType() == 11) {
            int current = counter;
            int i1 = current & 0x55;
            int i2 = ((current | 0x55) & ~i1) + (i1 << 1);
            state = i2 % 128;
            float[] fArr;
            if (i2 % 2 == 0) {
                float[] fArr2 = new float[108];
                SensorManager.getRotationMatrixFromVector(fArr2, sensorEvent.values);
                fArr = new float[4];
                SensorManager.getOrientation(fArr2, fArr);
            } else {
                // getRotationMatrixFromVector fills a 3x3 matrix in nine floats, and
                // getOrientation turns that matrix into three angles in radians: azimuth, pitch
                // and roll.
                float[] fArr2 = new float[9];
                SensorManager.getRotationMatrixFromVector(fArr2, sensorEvent.values);
                fArr = new float[3];
                SensorManager.getOrientation(fArr2, fArr);
            }
            return fArr;
        }
        // Cloned because the framework may reuse the event and its values array after the callback
        // returns, which would change samples already stored.
        float[] fArr = (float[]) sensorEvent.values.clone();
        int current = counter;
        int i1 = current & 0x6f;
        int i2 = ((current | 0x6f) & ~i1) - ~(i1 << 1) - 1;
        state = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 22 / 0;
        }
        return fArr;
    }

    /**
     * Returns the same buffer on every call, not a copy.
     */
    public final SampleBuffer getListener() {
        int current = counter;
        int i = current & 0x65;
        int i1 = ((current ^ 0x65 | i) << 1) - (~i & (current | 0x65));
        state = i1 % 128;
        SampleBuffer readings;
        if (i1 % 2 == 0) {
            readings = this.listener;
            int i2 = 21 / 0;
        } else {
            readings = this.listener;
        }
        int i2 = current ^ 0x47;
        int i3 = ((current & 0x47 | i2) << 1) - i2;
        state = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return readings;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        int current = counter;
        int i1 = current & 0x17;
        int i2 = i1 + (current ^ 0x17 | i1);
        state = i2 % 128;
        int i3 = i2 % 2;
    }
}
