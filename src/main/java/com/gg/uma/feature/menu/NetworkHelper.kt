/*
 * Converts menu cart items into product requests for the add-to-cart call.
 */
package com.gg.uma.feature.menu

import aci.menu.MenuSupport
import com.dornerel.mcommerce.android.model.ProductRequest

internal object NetworkHelper {

    // Convert the MenuCartITems to ProductRequest
    fun convertToProductRequest(items: List<MenuSupport.MenuCartItem>): List<ProductRequest> {
        val productRequestList = arrayListOf<ProductRequest>()
        // Items with zero or negative quantity are dropped, so an empty or all-zero list gives an
        // empty request list.
        items.filter { it.quantity > 0 }.forEach {
            productRequestList.add(ProductRequest(it.productPid, it.quantity))
        }
        return productRequestList
    }
}
