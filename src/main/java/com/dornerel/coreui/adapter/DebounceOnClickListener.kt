package com.dornerel.coreui.adapter

import android.view.View

// Ignores clicks that arrive within [interval] ms of the last handled click.
class DebounceOnClickListener(
    private val interval: Long = 1000L,
    private val listenerBlock: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Ignored clicks do not restart the window: at 1000 ms, taps at 0, 600 and 1100 ms run the
        // first and third.
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            listenerBlock(v)
        }
    }
}
