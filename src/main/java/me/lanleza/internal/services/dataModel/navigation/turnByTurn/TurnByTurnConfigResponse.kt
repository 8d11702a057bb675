/*
 * Decodes optional turn-by-turn navigation tuning values with kotlinx.serialization and turns them
 * into a TurnByTurnConfig, using a fixed default for each value the payload leaves out or sends as
 * null. The two delay values are also converted to whole milliseconds.
 */
package me.lanleza.internal.services.dataModel.navigation.turnByTurn

import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload that omits any key still decodes, and null means the
 * default in toTurnByTurnConfig applies.
 */
@Serializable
internal data class TurnByTurnConfigResponse(
    val minimumDistanceToArriveMeters: Double? = null,
    val minimumDistanceToStraightInstructionMeters: Double? = null,
    val distanceToTurnAfterStraightInstructionMeters: Double? = null,
    val distanceForTurnAroundInstructionMeters: Double? = null,
    val maximumDegreesForTurnCalculationLimit: Double? = null,
    val lastUnnecessaryDistanceTurnInMeters: Double? = null,
    val sameDirectionTurnsSkipMinLengthMeters: Double? = null,
    val sameDirectionTurnsSkipMinAngleDegrees: Double? = null,
    val sameDirectionTurnsSkipMaxAngleDegrees: Double? = null,
    val oppositeDirectionTurnsSkipMinLengthMeters: Double? = null,
    val oppositeDirectionTurnsSkipAngleDegrees: Double? = null,
    val maxTurnAroundEdgeValueDegrees: Double? = null,
    val minTurnAroundEdgeValueDegrees: Double? = null,
    val turnAroundUpdateDelayTime: Double? = null,
    val turnAroundSwitchToNoTurnAroundStateDelayTime: Double? = null
) {
    /**
     * The arguments are positional, so each one binds by position; because most are Double, moving
     * one would pass the wrong value without a compile error. For example, a delay of 1.5 becomes
     * 1000 × 1.5 = 1500, and toLong drops any fraction of a millisecond.
     */
    fun toTurnByTurnConfig() = TurnByTurnConfig(
        minimumDistanceToArriveMeters ?: 5.0,
        minimumDistanceToStraightInstructionMeters ?: 100.0,
        distanceToTurnAfterStraightInstructionMeters ?: 15.0,
        distanceForTurnAroundInstructionMeters ?: 1.0,
        maximumDegreesForTurnCalculationLimit ?: 145.0,
        lastUnnecessaryDistanceTurnInMeters ?: 2.5,
        sameDirectionTurnsSkipMinLengthMeters ?: 1.0,
        sameDirectionTurnsSkipMinAngleDegrees ?: 40.0,
        sameDirectionTurnsSkipMaxAngleDegrees ?: 50.0,
        oppositeDirectionTurnsSkipMinLengthMeters ?: 1.25,
        oppositeDirectionTurnsSkipAngleDegrees ?: 5.0,
        maxTurnAroundEdgeValueDegrees ?: 120.0,
        minTurnAroundEdgeValueDegrees ?: 45.0,
        // Delays arrive in seconds and are passed on in milliseconds
        (TimeUnit.SECONDS.toMillis(1) * (turnAroundUpdateDelayTime ?: 1.5)).toLong(),
        (TimeUnit.SECONDS.toMillis(1) * (turnAroundSwitchToNoTurnAroundStateDelayTime ?: 0.30)).toLong()
    )
}
