/*
 * Callback for minus and plus button clicks, each passing a quantity.
 */
package com.dornerel.coreui.customviews

interface QuantityButtonClickListener {
    fun onMinusButtonClick(quantity:Int)
    fun onPlusButtonClick(quantity: Int)
}
