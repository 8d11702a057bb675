/*
 * Two-valued turn side that maps to a turn-by-turn navigation direction and can test opposition.
 */
package me.lanleza.navigation.common.models

import me.lanleza.navigation.turnByTurn.models.NavigationDirection

internal enum class TurnDirection {
    RIGHT,
    LEFT;

    internal fun toNavigationDirection(): NavigationDirection = when (this) {
        RIGHT -> NavigationDirection.TURN_RIGHT
        LEFT -> NavigationDirection.TURN_LEFT
    }

    /**
     * With only two values, any unequal pair counts as opposite.
     */
    internal fun isOppositeTo(other: TurnDirection) = this != other
}
