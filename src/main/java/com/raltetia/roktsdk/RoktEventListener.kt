package com.raltetia.roktsdk

/**
 * Receives the events of the placements shown for the view name it is registered under.
 */
fun interface RoktEventListener {
    fun onEvent(event: RoktEvent)
}
