/*
 * Turns a route into a list of turn instructions between its start and its first waypoint.
 * calculateTurns walks the route coordinates in overlapping triples and asks calculateCurrentTurn
 * whether the middle point is a turn. Each new turn is held back one step in tempTurn, so the next
 * turn can cancel it or be merged into it. All thresholds come from the TurnByTurnConfig read once
 * per call.
 */
package me.lanleza.navigation.navgraph.cache

import java.util.UUID
import kotlin.math.absoluteValue

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.internal.services.dataModel.navigation.turnByTurn.TurnByTurnConfig
import me.lanleza.navigation.common.diContainer
import me.lanleza.navigation.common.models.NavigationCoordinateInBuilding
import me.lanleza.navigation.common.models.NavigationPosition
import me.lanleza.navigation.common.models.Route
import me.lanleza.navigation.common.models.Turn
import me.lanleza.navigation.common.models.TurnDirection

internal class TurnsCalculator : TurnCalculator {
    private val logger: Lazy<Logger> = diContainer().inject()
    private val turnConfigProvider: Lazy<TurnByTurnConfigProvider> = diContainer().inject()

    override fun calculateTurns(userPosition: NavigationPosition, route: Route): List<Turn> {
        val config = turnConfigProvider.value.getTurnByTurnConfig().value
        val routeCoordinates = route.routeCoordinates
        val waypoint = route.waypoints.firstOrNull()
        val startCoordinate = routeCoordinates.firstOrNull()
        // A missing waypoint, or an id not found on the route, becomes -1. An index of 2 or less
        // is rejected, so at least three points come before the waypoint.
        val waypointIndex = waypoint?.let { route.getIndexOnRoute(it.id) } ?: -1
        if (waypoint == null || startCoordinate == null || waypointIndex <= 2) {
            logger.value.d(tag = "TurnsCalculator", message = "first waypoint doesn't exist or too close to the user, or no startCoordinate")
            return emptyList()
        }
        val turns = mutableListOf<Turn>()

        var tempTurn: Turn? = null
        // Example: waypointIndex 4 gives i = 0, 1, 2, so the triples are (0,1,2), (1,2,3) and
        // (2,3,4). The last triple ends at the waypoint, and i + 2 never goes past waypointIndex.
        for (i in 0 until waypointIndex - 1) {
            val a = routeCoordinates[i]
            val b = routeCoordinates[i + 1]
            val c = routeCoordinates[i + 2]
            // Distances are measured from the pending turn if there is one, otherwise from the
            // last kept turn, so after a cancellation the chain falls back to turns.
            val previousTurn = tempTurn ?: turns.lastOrNull()
            val currentTurn = calculateCurrentTurn(
                config = config,
                previousTurn = previousTurn,
                startCoordinate = a,
                currentPoint = b,
                endCoordinate = c,
                userPosition = userPosition,
                startRouteCoordinate = startCoordinate
            ) ?: continue

            if (tempTurn != null) {
                val isOppositeDirection = currentTurn.direction.isOppositeTo(tempTurn.direction)

                // Example: a pending angle of 160 and a current angle of -155 sum to 5. With a
                // skip angle of 20 and a short enough gap, neither turn survives and tempTurn
                // becomes null.
                if (isOppositeDirection && (tempTurn.angleInDegrees + currentTurn.angleInDegrees).absoluteValue < config.oppositeDirectionTurnsSkipAngleDegrees && currentTurn.distanceFromPreviousTurn < config.oppositeDirectionTurnsSkipMinLengthMeters) {
                    // close opposite turns cancel each other out, both are dropped
                    tempTurn = null
                    continue
                }
                // Only the current turn is dropped here. tempTurn stays pending and still serves
                // as previousTurn for the next triple.
                if (!isOppositeDirection
                            && currentTurn.distanceFromPreviousTurn < config.sameDirectionTurnsSkipMinLengthMeters
                            && tempTurn.angleInDegrees.absoluteValue in config.sameDirectionTurnsSkipRange && currentTurn.angleInDegrees.absoluteValue in config.sameDirectionTurnsSkipRange) {
                    continue // skip this turn
                }
            }
            // Otherwise the pending turn is committed and the current turn takes its place.
            if (tempTurn != null) {
                turns.add(tempTurn)
            }
            tempTurn = currentTurn
        }
        // The last pending turn is kept only when it lies farther from the waypoint than
        // lastUnnecessaryDistanceTurnInMeters.
        if (tempTurn != null && tempTurn.coordinate.plainDistanceTo(waypoint.coordinate) > config.lastUnnecessaryDistanceTurnInMeters) {
            turns.add(tempTurn)
        }
        return turns.toList()
    }

    /**
     * startCoordinate here is the first point of the triple, while startRouteCoordinate is the
     * first coordinate of the route.
     */
    private fun calculateCurrentTurn(
        config: TurnByTurnConfig,
        previousTurn: Turn?,
        startCoordinate: NavigationCoordinateInBuilding,
        currentPoint: NavigationCoordinateInBuilding,
        endCoordinate: NavigationCoordinateInBuilding,
        userPosition: NavigationPosition,
        startRouteCoordinate: NavigationCoordinateInBuilding,
    ): Turn? {
        val angle = IndoorCoordinate.angleBetweenVectorsFromPiToMinusPiDegrees(
            startCoordinate = startCoordinate.coordinate,
            endCoordinate = currentPoint.coordinate,
            secondStartCoordinate = currentPoint.coordinate,
            secondEndCoordinate = endCoordinate.coordinate
        )
        // if the angle between the vectors is smaller than 180 - maximumDegreesForTurnCalculationLimit, we will ignore the turn
        if (angle.absoluteValue < 180 - config.maximumDegreesForTurnCalculationLimit) {
            return null
        } else {
            // Example: with a limit of 30, only angles whose size is at least 150 reach this
            // branch; 160 gives LEFT and -155 gives RIGHT.
            val direction = if (angle > 0) {
                TurnDirection.LEFT
            } else {
                TurnDirection.RIGHT
            }

            // With no previous turn, the gap is measured from the first point of the triple, not
            // from the start of the route.
            val distanceFromPreviousTurn =
                previousTurn?.let {
                    currentPoint.coordinate.plainDistanceTo(previousTurn.coordinate)
                } ?: run {
                    currentPoint.coordinate.plainDistanceTo(startCoordinate.coordinate)
                }

            // The id is a fresh random UUID, so computing turns again for the same route gives
            // different ids.
            return Turn(
                id = UUID.randomUUID().toString(),
                coordinate = currentPoint.coordinate,
                direction = direction,
                buildingId = currentPoint.buildingId,
                floorOrder = currentPoint.floorOrder,
                distanceToUserMeters = currentPoint.coordinate.plainDistanceTo(userPosition.coordinate),
                distanceFromBeginningMeters = currentPoint.coordinate.plainDistanceTo(startRouteCoordinate.coordinate),
                distanceFromPreviousTurn = distanceFromPreviousTurn,
                angleInDegrees = angle
            )
        }
    }

    private companion object
}
