/*
 * Applies the same test as FsaHsaPaymentPredicate: true only for type "HEALTHCARE_FSAHSA".
 */
package com.android.safeway.andwallet.viewmodel

import com.android.safeway.andwallet.model.PaymentMethod

internal object FsaHsaTypePredicate : (PaymentMethod) -> Boolean {
    override fun invoke(it: PaymentMethod) = it.type == "HEALTHCARE_FSAHSA"
}
