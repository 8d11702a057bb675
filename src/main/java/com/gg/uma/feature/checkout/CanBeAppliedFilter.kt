/*
 * Predicate over order promotions in which a null canBeApplied counts as applicable.
 */
package com.gg.uma.feature.checkout

import com.dornerel.mcommerce.android.model.order.OrderPromotion

internal object CanBeAppliedFilter : (OrderPromotion) -> Boolean {
    override fun invoke(it: OrderPromotion): Boolean = it.canBeApplied ?: true
}
