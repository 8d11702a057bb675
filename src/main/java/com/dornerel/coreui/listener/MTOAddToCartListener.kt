package com.dornerel.coreui.listener

interface MTOAddToCartListener {
    /**
     * Reports a stepper change; selectedWeight is the weight per unit, as in isToAddProductToCart.
     */
    fun onQuantityStepperUpdate(updatedQty: Int, selectedWeight: Float)


    /**
     * Method to perform action of user click on 'Add To Cart' button.
     *
     * 1) selectedQuantity is product's quantity (count) selected by user.
     *
     * 2) estimatedPrice is the estimated cost of that product.
     *
     * 3) selectedWeight is product's selected weight per quantity.
     */
    fun isToAddProductToCart(selectedQuantity: Int, estimatedPrice: Int, selectedWeight: Float)
}
