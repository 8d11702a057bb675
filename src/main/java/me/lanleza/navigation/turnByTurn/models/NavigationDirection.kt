package me.lanleza.navigation.turnByTurn.models

/**
 * All of the possible instructions that can appear in navigation
 *
 * */
enum class NavigationDirection {
    TURN_RIGHT,
    TURN_LEFT,
    TURN_AROUND,
    TURN_AROUND_RIGHT,
    TURN_AROUND_LEFT,
    /**
     * Straight legs are split by what ends them: the destination or a turn.
     */
    CONTINUE_STRAIGHT_TO_DESTINATION,
    CONTINUE_STRAIGHT_TO_NEXT_TURN,
    ARRIVED
}
