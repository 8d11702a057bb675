package com.zendevia.utility.internal

import android.view.View
import io.embrace.android.embracesdk.ViewSwazzledHooks

/**
 * A controlled click listener that receives click events only in
 * user-defined interval of time.
 *
 * @param intervalMillis in [DEFAULT_INTERVAL_MILLIS] by default.
 */
internal abstract class ThrottledClickListener constructor(
    private val intervalMillis: Long = DEFAULT_INTERVAL_MILLIS
) : View.OnClickListener {
    abstract fun onSingleClick(view: View)

    override fun onClick(view: View) {
        // The hook runs before the throttle check, so dropped clicks are still reported.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
        if (!enabled) return

        // The flag lives in the companion, so one click blocks every throttled listener, e.g. for
        // 700 ms by default.
        enabled = false
        view.postDelayed(ENABLE_AGAIN, intervalMillis)

        onSingleClick(view)
    }

    companion object {
        private const val DEFAULT_INTERVAL_MILLIS = 700L

        @JvmStatic
        var enabled = true

        private val ENABLE_AGAIN = Runnable { enabled = true }
    }
}
