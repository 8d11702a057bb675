package com.dornerel.mcommerce.android.customviews

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("app:price")
fun bindPrice(view: ProductPriceView, value: Double?) {
    view.price = value
}

@BindingAdapter("app:originalPrice")
fun bindOriginalPrice(view: ProductPriceView, value: Double?) {
    view.originalPrice = value
}

@BindingAdapter("app:priceUnit")
fun bindPriceUnit(view: ProductPriceView, value: String?) {
    view.priceUnit = value
}

/**
 * False uses GONE, so the label gives up its space in the layout.
 */
@BindingAdapter("app:approxLabelVisibility")
fun setVisibility(view: ProductPriceView, value: Boolean) {
    view.approxLabelVisibility = if (value) View.VISIBLE else View.GONE
}

@BindingAdapter("app:startingAtLabelVisibility")
fun setStartingAtVisibility(view: ProductPriceView, value: Boolean) {
    view.startingAtLabelVisibility = if (value) View.VISIBLE else View.GONE
}

/**
 * Unlike setVisibility, false uses INVISIBLE, so the label keeps its space and the layout does not
 * shift.
 */
@BindingAdapter("app:approxLabelVisibility_Inv")
fun setInvisible(view: ProductPriceView, value: Boolean) {
    view.approxLabelVisibility = if (value) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("app:priceViewGravity")
fun setPriceViewGravity(view: ProductPriceView, gravity: Int) {
    view.priceGravity = gravity
}
