/*
 * Lets layouts set a UMAProgressButton's loading state, enabled state, text and text color through
 * data binding attributes. It also adds a LottieAnimationView extension that tints every animation
 * layer with one color resource, which UMAProgressButton uses for its spinner.
 */
@file:JvmName("UMAProgressButtonKt")

package com.dornerel.mcommerce.android.customviews

import android.graphics.ColorFilter
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

@BindingAdapter("progressButtonLoading")
fun setProgressButtonLoading(view: UMAProgressButton, isLoading: Boolean) {
    view.setLoading(isLoading)
}

@BindingAdapter("progressButtonEnabled")
fun setProgressButtonEnabled(view: UMAProgressButton, enabled: Boolean) {
    view.isEnabled = enabled
}

@BindingAdapter("progressButtonText")
fun setProgressButtonText(view: UMAProgressButton, text: String) {
    view.setText(text)
}

/**
 * Shares the text adapter's name but takes an Int color resource, so it is a separate overload.
 */
@BindingAdapter("progressButtonTextColor")
fun setProgressButtonText(view: UMAProgressButton, @ColorRes colorResId: Int) {
    view.setTextColor(colorResId)
}

fun LottieAnimationView.changeLayersColor(colorRes: Int) {
    val stateColor = ContextCompat.getColor(context, colorRes)
    val stateFilter = SimpleColorFilter(stateColor)
    // The "**" wildcard path matches every layer and shape in the animation.
    val stateModel = KeyPath("**")
    val stateCallback: LottieValueCallback<ColorFilter?> = LottieValueCallback(stateFilter)
    // Applies the same color filter to the color of each matched element.
    addValueCallback(stateModel, LottieProperty.COLOR_FILTER, stateCallback)
}
