/*
 * Formats an item as ois=id|quantity|price, with an empty id and 0 for a missing quantity or
 * price.
 */
package com.gg.uma.feature.checkout

import com.dornerel.mcommerce.android.model.order.OrderItems

internal object OisTag : (OrderItems) -> CharSequence {
    override fun invoke(it: OrderItems): CharSequence = "ois=${it.itemId ?: ""}|${it.quantity ?: 0}|${it.price ?: 0}"
}
