/*
 * Returns true whenever the scroll state cannot scroll further forward, including when the content
 * fits without scrolling.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.ScrollState

private class ScrollAtBottomCheck(private val scrollState: ScrollState) : () -> Boolean {
    override fun invoke(): Boolean {
        return !scrollState.canScrollForward
    }
}
