package me.lanleza.positioningengine.common

/**
 * Who started a session: the client app, or the automatic start on entering a building.
 */
enum class InitiatedBy {
    CLIENT,
    AUTO_START
}
