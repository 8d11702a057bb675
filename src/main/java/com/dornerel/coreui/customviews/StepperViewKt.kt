/*
 * Data binding adapters that assign StepperView's total and its AnimationProgress listener
 * straight from layout attributes to the view's properties.
 */
@file:JvmName("StepperViewKt")

package com.dornerel.coreui.customviews

import androidx.databinding.BindingAdapter

@BindingAdapter("total")
fun setTotal(view: StepperView, total: Int) {
    view.total = total
}

@BindingAdapter("animationProgress")
fun setAnimationProgress(view: StepperView, listener: StepperView.AnimationProgress) {
    view.animationProgress = listener
}
