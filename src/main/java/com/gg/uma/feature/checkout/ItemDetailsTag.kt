/*
 * Builds one item's details string from its id, name, quantity and price, writing empty text or 0
 * for nulls.
 */
package com.gg.uma.feature.checkout

import com.dornerel.mcommerce.android.model.order.OrderItems

internal object ItemDetailsTag : (OrderItems) -> CharSequence {
    /**
     * For example, id "12", null name, quantity 2 and null price give "i12's'n'q2'p0".
     */
    override fun invoke(it: OrderItems): CharSequence = "i${it.itemId ?: ""}'s'n${it.name ?: ""}'q${it.quantity ?: 0}'p${it.price ?: 0}"
}
