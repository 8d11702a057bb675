/*
 * Passes the view and a throttled click listener to InstrumentationCallbacks; the listener
 * forwards only clicks that fall outside the throttle window to doClick.
 */
package com.zendevia.utility

import android.view.View
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zendevia.utility.internal.ThrottledClickListener

fun View.setOnSingleClick(doClick: (View) -> Unit) {
    InstrumentationCallbacks.setOnClickListenerCalled(
        this,
        object : ThrottledClickListener() {
            override fun onSingleClick(view: View) {
                doClick(view)
            }
        }
    )
}
