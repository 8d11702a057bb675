/*
 * Data binding adapters for StepperViewV2. The total is assigned directly, while collapsedWidth is
 * applied only on first init or when displayType moves to or from 3.
 */
@file:JvmName("StepperViewV2Kt")

package com.dornerel.coreui.customviews

import androidx.databinding.BindingAdapter

@BindingAdapter("total")
fun setTotal(view: StepperViewV2, total: Int) {
    view.total = total
}

@BindingAdapter("collapsedWidth")
fun setInitCollapsedWidth(view: StepperViewV2, collapsedWidth: Float) {
    // Apply the width on first init, or when the display type changed to or from type 3
    if (view.hasBeenInitStepperNeedsResize || (view.originalDisplayType == 3 || view.displayType == 3) && view.originalDisplayType != view.displayType) {
        // The float dimension is truncated, so 40.7 becomes 40.
        if (view.collapsedWidth != collapsedWidth.toInt()) {
            view.collapsedWidth = collapsedWidth.toInt()
        }

        // The new width is applied to the layout only while the stepper is collapsed. For
        // moduleType 2, the height is set to the same value, which makes the stepper square.
        if (!view.isStepperExpanded) {
            view.binding.clStepper.layoutParams.width = view.collapsedWidth
            if (view.moduleType == 2) view.binding.clStepper.layoutParams.height = view.collapsedWidth
        }

        // Clearing the flag and recording the current displayType make later calls with an
        // unchanged type skip this block.
        view.hasBeenInitStepperNeedsResize = false
        view.originalDisplayType = view.displayType
    }
}
