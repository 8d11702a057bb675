/*
 * Moves focus to the low-inventory message and sends a focused event so accessibility services
 * announce it.
 */
package com.gg.uma.feature.checkout

import android.view.accessibility.AccessibilityEvent

internal suspend fun NewOrderConfirmationFragment.setAccessibilityForLowInventoryLayout() {
    binding.lowInventory.tvLowInventoryMessage.apply {
        requestFocus()
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
