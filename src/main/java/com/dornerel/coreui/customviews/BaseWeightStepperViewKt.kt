/*
 * Binding adapters assign weight and maxWeight to a BaseWeightStepperView, so its setters run,
 * including maxWeight's clamp to 1.0.
 */
@file:JvmName("BaseWeightStepperViewKt")

package com.dornerel.coreui.customviews

import androidx.databinding.BindingAdapter

@BindingAdapter("weight")
fun setWeight(view: BaseWeightStepperView, value: Double){
    view.weight = value
}

@BindingAdapter("maxWeight")
fun setMaxWeight(view: BaseWeightStepperView, value: Double){
    view.maxWeight = value
}
