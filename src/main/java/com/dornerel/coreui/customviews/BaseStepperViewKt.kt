/*
 * Data binding adapters copy layout attribute values onto a BaseStepperView's properties, one
 * adapter per attribute, each working on its own. Nullable attributes differ: a null weightType
 * leaves the property unchanged, a null stepperFor becomes an empty string, and a null showToast
 * or mtoWeightEnable becomes false.
 */
@file:JvmName("BaseStepperViewKt")

package com.dornerel.coreui.customviews

import androidx.databinding.BindingAdapter

@BindingAdapter("quantity")
fun setQuantity(view: BaseStepperView, value: Int) {
    view.quantity = value
}

@BindingAdapter("maxQuantity")
fun setMaxQuantity(view: BaseStepperView, value: Int) {
    view.maxQuantity = value
}

@BindingAdapter("weight")
fun setWeight(view: BaseStepperView, value: Float) {
    view.weight = value
}


@BindingAdapter("maxWeight")
fun setMaxWeight(view: BaseStepperView, value: Float) {
    view.maxWeight = value
}

@BindingAdapter("minWeight")
fun setMinWeight(view: BaseStepperView, value: Float) {
    view.minWeight = value
}


@BindingAdapter("displayType")
fun setDisplayType(view: BaseStepperView, display: Int) {
    view.displayType = display
    // Only the first displayType delivered is recorded as the original. Later binding updates
    // change displayType but leave originalDisplayType as it was.
    if (!view.hasOriginalDisplayTypeBeenSet) {
        view.originalDisplayType = display
        view.hasOriginalDisplayTypeBeenSet = true
    }
}

@BindingAdapter("weightIncrement")
fun setWeightIncrement(view: BaseStepperView, increment: Float) {
    view.weightIncrement = increment
}

@BindingAdapter("weightType")
fun setWeightType(view: BaseStepperView, value: String?) {
    // A null weightType is skipped, so the view keeps its current value rather than being cleared.
    value?.let { view.weightType = it }
}

@BindingAdapter("stepperFor")
fun setStepperFor(view: BaseStepperView, value: String?) {
    view.stepperFor = value ?: ""
}

@BindingAdapter("showToast")
fun setShowToast(view: BaseStepperView, value: Boolean?) {
    view.showToastMsg = value ?: false
}

@BindingAdapter("mtoWeightEnable")
fun setMtoWeightEnable(view: BaseStepperView, value: Boolean?) {
    view.mtoWeightEnable = value ?: false
}
