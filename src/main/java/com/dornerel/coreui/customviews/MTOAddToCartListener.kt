/*
 * Callbacks for an add-to-cart request with quantity, price and weight, and for a quantity change.
 */
package com.dornerel.coreui.customviews

interface MTOAddToCartListener {
    fun isToAddProductToCart(selectedQuantity: Int, estimatedPrice: Int, selectedWeight: Float)
    fun onQuantityStepperUpdate(updatedQty: Int)
}
