/*
 * Wraps a click listener as a no-argument callback that reports TermsAndConditionClick and then
 * returns true to its caller.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks

private class SincerelyHealthTermsClickAction(private val clickListener: (action: SincerelyHealthClicks) -> Unit) :
    () -> Boolean {
    override fun invoke(): Boolean = true.also {
        clickListener(SincerelyHealthClicks.TermsAndConditionClick)
    }
}
