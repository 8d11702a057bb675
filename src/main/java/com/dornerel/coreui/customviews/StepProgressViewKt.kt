/*
 * Data binding adapters that let layouts set StepProgressView's currentStep, stepsCount and both
 * indicator drawables from XML attributes. Each one assigns the matching property, so the view's
 * own setters do the redraws and the selection reset.
 */
@file:JvmName("StepProgressViewKt")

package com.dornerel.coreui.customviews

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter

@BindingAdapter("currentStep")
fun setCurrentStep(view: StepProgressView, value: Int) {
    view.currentStep = value
}

@BindingAdapter("stepsCount")
fun setStepsCount(view: StepProgressView, value: Int) {
    view.stepsCount = value
}

@BindingAdapter("selectedIndicator")
fun setSelectedIndicator(view: StepProgressView, value: Drawable?) {
    view.selectedIndicator = value
}

@BindingAdapter("defaultIndicator")
fun setDefaultIndicator(view: StepProgressView, value: Drawable?) {
    view.defaultIndicator = value
}
