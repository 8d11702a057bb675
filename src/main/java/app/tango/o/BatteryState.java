package app.tango.o;

/**
 * The battery state that {@link BatteryStateReader} reads: the remaining capacity in percent, and
 * whether the battery is charging or full.
 */
public final class BatteryState {
    public final int capacity;
    public final boolean charging;

    public BatteryState(int capacity, boolean charging) {
        this.capacity = capacity;
        this.charging = charging;
    }
}
