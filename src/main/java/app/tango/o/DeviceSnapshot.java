package app.tango.o;

import app.tango.security.SampleBuffer;

import java.util.List;

/**
 * The signals {@link DeviceSignalCollector} collected: the samples of its sensors, the health
 * information and the battery state.
 */
public final class DeviceSnapshot {
    public final List<SampleBuffer> readings;
    public final HealthInfo healthInfo;
    public final BatteryState batteryState;

    public DeviceSnapshot(List<SampleBuffer> readings, HealthInfo healthInfo, BatteryState batteryState) {
        this.readings = readings;
        this.healthInfo = healthInfo;
        this.batteryState = batteryState;
    }
}
