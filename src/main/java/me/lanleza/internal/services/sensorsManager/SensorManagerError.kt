package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.infra.utils.core.LanlezaError

/**
 * A fault found in the sensor samples, naming the Android sensor types affected: those positioning
 * cannot do without ([criticalOs]) and the others ([otherOs]).
 */
sealed class SensorManagerError(
    val criticalOs: List<Int>,
    val otherOs: List<Int>,
    description: String,
) : LanlezaError(msg = "$description: critical sensors $criticalOs, other sensors $otherOs") {
    /**
     * The sensors delivered only zeros.
     */
    class EmptySensorFrame(criticalOs: List<Int>, otherOs: List<Int>) :
        SensorManagerError(criticalOs, otherOs, "Empty sensor frame")

    /**
     * The sensors delivered values that are not numbers.
     */
    class NaNSensorFrame(criticalOs: List<Int>, otherOs: List<Int>) :
        SensorManagerError(criticalOs, otherOs, "NaN sensor frame")

    /**
     * The sensors repeated the same value for longer than allowed.
     */
    class SensorsStuck(criticalOs: List<Int>, otherOs: List<Int>) :
        SensorManagerError(criticalOs, otherOs, "Sensors stuck")
}
