/*
 * Closed set of two singleton signals marking a touch's start and end.
 */
package me.lanleza.ui.contentview.models

sealed class TouchEvent {
    object TouchStarted: TouchEvent()
    object TouchEnded: TouchEvent()
}
