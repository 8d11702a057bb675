/*
 * Gives a promotion's code uppercased with the device's default locale, or null when the promotion
 * has no code.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.order.OrderPromotion
import java.util.Locale

private object OrderConfirmationViewModelPromoCodeUpper : (OrderPromotion) -> String? {
    override fun invoke(it: OrderPromotion): String? = it.code?.uppercase(Locale.getDefault())
}
