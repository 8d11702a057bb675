/*
 * Turns a stream of pinch scale factors into separate zoom-in and zoom-out callbacks. A run of
 * consecutive pinches in the same direction fires when it reaches ZOOM_THRESHOLD, and the same
 * direction is never reported twice in a row. In one-event-per-instance mode, each direction fires
 * at most once.
 */
package com.gg.uma.feature.wayfinder.helper

import me.lanleza.ui.contentview.MapPinchListener

class ZoomListener(private val zoomEvent : (Int) -> Unit,
                   private val oneUniqueEventPerInstance : Boolean = false) : MapPinchListener {

    private val notifiedEvents = mutableSetOf<Int>()

    private var zoomEventCount = 0
    private var latestZoomEvent : Int = 0

    companion object {
        const val ZOOMING_IN = 1
        const val ZOOMING_OUT = 2

        const val ZOOM_THRESHOLD = 10
    }

    override fun onPinch(scaleFactor: Float) {
        // In one-per-instance mode, once both directions have been reported, every further pinch
        // is skipped.
        if (oneUniqueEventPerInstance && notifiedEvents.size == 2) return

        // This is a signed run length. A reversal restarts it at plus or minus 1, and a scale of
        // exactly 1 resets it to 0. For example, ten pinches at 1.05 reach 10 and fire ZOOMING_IN,
        // while an eleventh reaches 11 and fires nothing.
        zoomEventCount = when {
            scaleFactor < 1 -> if (zoomEventCount > 0) -1 else zoomEventCount - 1
            scaleFactor > 1 -> if (zoomEventCount < 0) 1 else zoomEventCount + 1
            else -> 0
        }

        val thisZoomEvent = when(zoomEventCount) {
            (ZOOM_THRESHOLD * -1) -> ZOOMING_OUT
            ZOOM_THRESHOLD -> ZOOMING_IN
            else -> null
        }

        thisZoomEvent?.let {
            // The latest event is updated even when the one-per-instance set rejects a repeat, so
            // alternating directions are still tracked.
            if (latestZoomEvent != it) {
                latestZoomEvent = it
                if (oneUniqueEventPerInstance && !notifiedEvents.add(it)) return

                zoomEvent(it)
            }
        }
    }
}
