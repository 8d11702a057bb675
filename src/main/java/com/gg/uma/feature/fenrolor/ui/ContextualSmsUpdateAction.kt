/*
 * Sends the String half of the pair to updateContextualTouchPoint, then calls
 * setupTimerForContextualTouchPoint on the fragment, in that order.
 */
package com.gg.uma.feature.fenrolor.ui

class ContextualSmsUpdateAction(
    private val fragment: FlyerListingFragment,
    private val value: Pair<String, Boolean>
) : () -> Unit {
    override fun invoke() {
        fragment.fenrolorViewModel.updateContextualTouchPoint(value.first)
        fragment.setupTimerForContextualTouchPoint()
    }
}
