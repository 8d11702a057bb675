package me.lanleza.internal.services.dataModel.navigation.turnByTurn

/**
 * The limits turn-by-turn navigation works with; see TurnByTurnConfigResponse for the defaults.
 */
internal data class TurnByTurnConfig(
    val minimumDistanceToArriveMeters: Double,
    val minimumDistanceToStraightInstructionMeters: Double,
    val distanceToTurnAfterStraightInstructionMeters: Double,
    val distanceForTurnAroundInstructionMeters: Double,
    val maximumDegreesForTurnCalculationLimit: Double,
    val lastUnnecessaryDistanceTurnInMeters: Double,
    val sameDirectionTurnsSkipMinLengthMeters: Double,
    val sameDirectionTurnsSkipMinAngleDegrees: Double,
    val sameDirectionTurnsSkipMaxAngleDegrees: Double,
    val oppositeDirectionTurnsSkipMinLengthMeters: Double,
    val oppositeDirectionTurnsSkipAngleDegrees: Double,
    val maxTurnAroundEdgeValueDegrees: Double,
    val minTurnAroundEdgeValueDegrees: Double,
    val turnAroundUpdateDelayTimeMillis: Long,
    val turnAroundSwitchToNoTurnAroundStateDelayTimeMillis: Long,
) {
    /** Turn angles, by absolute value, for which two short same-side turns count as one. */
    val sameDirectionTurnsSkipRange: ClosedFloatingPointRange<Double>
        get() = sameDirectionTurnsSkipMinAngleDegrees..sameDirectionTurnsSkipMaxAngleDegrees
}
