package com.gg.uma.feature.checkout.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatCurrency

data class Allocation(
    val amount: Double?,
    val balanceAmount: Double? = 0.0,
    // Payment type
    val snapType: String = ""
) {
    /**
     * With the redesign flag on, a positive balance replaces the amount, and a negative balance
     * leaves the amount empty, giving " snapType" with a leading space.
     */
    override fun toString(): String {
        val amountText = if (UtilFeatureFlagRetriever.isCheckoutPaymentComposeRedesignEnabled()) {
            // If the balance amount is greater than 0, show the balance amount formatted
            if (balanceAmount != null && balanceAmount > 0) {
                balanceAmount.formatCurrency()
            } else if (balanceAmount != null && balanceAmount < 0) {
                ""
            } else {
                // In all other cases where balanceAmount is null or 0, show the Allocation
                // amount formatted
                amount.formatCurrency()
            }
        } else {
            amount.formatCurrency()
        }
        return "$amountText $snapType"
    }
}
