/*
 * Matches payment methods whose type is exactly "DIRECTSPEND"; the "DIRECT_SPEND" spelling does
 * not match.
 */
package com.android.safeway.andwallet.viewmodel

import com.android.safeway.andwallet.model.PaymentMethod

internal object DirectSpendPaymentPredicate : (PaymentMethod) -> Boolean {
    override fun invoke(it: PaymentMethod) = it.type == "DIRECTSPEND"
}
