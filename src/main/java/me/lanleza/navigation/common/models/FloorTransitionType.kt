package me.lanleza.navigation.common.models

import kotlinx.serialization.Serializable

/**
 * How a route changes floor; the codes are those of IPSFloorTransitionTypes.
 */
@Serializable
enum class FloorTransitionType(val code: Int) {
    STAIRS(0),
    ELEVATOR(1),
    ESCALATOR(2),
    RAMP(3);

    companion object {
        fun fromCode(code: Int): FloorTransitionType = values().firstOrNull { it.code == code } ?: STAIRS
    }
}
