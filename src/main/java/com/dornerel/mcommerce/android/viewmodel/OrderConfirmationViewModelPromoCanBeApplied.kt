/*
 * Tests whether an order promotion can be applied, and treats a null flag as applicable.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.order.OrderPromotion

private object OrderConfirmationViewModelPromoCanBeApplied : (OrderPromotion) -> Boolean {
    override fun invoke(it: OrderPromotion): Boolean = it.canBeApplied ?: true
}
