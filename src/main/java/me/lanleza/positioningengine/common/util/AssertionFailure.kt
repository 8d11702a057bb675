package me.lanleza.positioningengine.common.util

/**
 * Reports a state that must not happen: it fails with [message] where JVM assertions are on (tests
 * and debugging), and lets the caller go on with its fallback elsewhere.
 */
internal fun assertionFailure(message: String) {
    assert(false) { message }
}
