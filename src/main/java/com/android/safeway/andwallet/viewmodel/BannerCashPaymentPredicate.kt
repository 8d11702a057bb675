/*
 * Matches payment methods whose type is exactly "BANNERCASH", compared case-sensitively.
 */
package com.android.safeway.andwallet.viewmodel

import com.android.safeway.andwallet.model.PaymentMethod

internal object BannerCashPaymentPredicate : (PaymentMethod) -> Boolean {
    override fun invoke(it: PaymentMethod) = it.type == "BANNERCASH"
}
