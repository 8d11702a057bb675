/*
 * Maps an order promotion to its code, upper-cased with the default locale, or to null when the
 * promotion has no code.
 */
package com.gg.uma.feature.checkout

import com.dornerel.mcommerce.android.model.order.OrderPromotion
import java.util.Locale

object NewOrderConfirmationFragmentTrackStatePromos2 : (OrderPromotion) -> String? {
    override fun invoke(it: OrderPromotion): String? = it.code?.uppercase(Locale.getDefault())
}
