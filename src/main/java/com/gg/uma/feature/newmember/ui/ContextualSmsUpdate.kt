/*
 * Sends the pair's string to the view model's touch point update, then starts the fragment's touch
 * point timer.
 */
package com.gg.uma.feature.newmember.ui

internal class ContextualSmsUpdate(
    private val fragment: MemberFragmentV2,
    private val value: Pair<String, Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        fragment.memberViewModelV2.updateContextualTouchPoint(value.first)
        fragment.setupTimerForContextualTouchPoint()
    }
}
