/*
 * Logs the flag on every call, then runs the callback only when the flag is true; a false flag
 * only logs.
 */
package com.gg.uma.ui.compose.deals

import com.dornerel.mcommerce.android.util.LogAdapter

private fun scrolledToBottomEffect(
    hasScrolledToBottom: Boolean,
    onScrolledToBottom: () -> Unit,
) {
    LogAdapter.debug("new_offer_details", "Inside LaunchedEffect hasScrolledToBottom = $hasScrolledToBottom")
    if (hasScrolledToBottom) {
        onScrolledToBottom()
    }
}
