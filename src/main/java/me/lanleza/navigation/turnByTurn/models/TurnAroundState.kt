package me.lanleza.navigation.turnByTurn.models

/**
 * Describes turn around states
 * */
internal enum class TurnAroundState {
    /**
     * An explicit no-turn-around value stands for absence instead of a null state.
     */
    NO_TURN_AROUND,
    TURN_AROUND,
    TURN_RIGHT,
    TURN_LEFT
}
