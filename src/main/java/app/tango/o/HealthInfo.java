package app.tango.o;

/**
 * The health information of a {@link DeviceSnapshot}, as {@link HealthInfoReader} reads it.
 */
public final class HealthInfo {
}
