package me.lanleza.navigation.turnByTurn.models

/**
 * An instruction that we will pass forward to the app that includes the direction and the distance (if relevant).
 *
 * @property direction The [NavigationDirection] that tells what to do (e.g. TURN_LEFT)
 * @property distance The distance to the instruction, e.g. distance to turn.
 * */
data class NavigationInstruction(
    val direction: NavigationDirection,
    val distance: Double?
)
