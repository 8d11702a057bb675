package com.android.safeway.andwallet.scanner

import android.hardware.Camera
import android.os.Handler
import android.os.Looper

/**
 * Keeps the scanning camera in focus: an auto focus cycle starts as soon as the manager is built
 * and is repeated every [AUTO_FOCUS_INTERVAL_MS] until [stop].
 */
@Suppress("DEPRECATION")
class AutoFocusManager(private val camera: Camera) : Camera.AutoFocusCallback {

    private val handler = Handler(Looper.getMainLooper())
    private val focusAgain = Runnable { focus() }
    private var stopped = false

    init {
        focus()
    }

    private fun focus() {
        if (stopped) return
        try {
            camera.autoFocus(this)
        } catch (e: RuntimeException) {
            // The camera may be released or busy; try again after the interval.
            handler.postDelayed(focusAgain, AUTO_FOCUS_INTERVAL_MS)
        }
    }

    override fun onAutoFocus(success: Boolean, focusedCamera: Camera?) {
        if (!stopped) {
            handler.postDelayed(focusAgain, AUTO_FOCUS_INTERVAL_MS)
        }
    }

    /**
     * Ends the focus cycles; the manager cannot be restarted.
     */
    fun stop() {
        stopped = true
        handler.removeCallbacks(focusAgain)
        try {
            camera.cancelAutoFocus()
        } catch (e: RuntimeException) {
            // A released camera has nothing left to cancel.
        }
    }

    companion object {
        private const val AUTO_FOCUS_INTERVAL_MS = 2000L
    }
}
