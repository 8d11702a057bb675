/*
 * Lets data-binding layouts set addButtonLabel on UMAStepperView, mapping null to an empty string.
 */
@file:JvmName("UMAStepperViewKt")

package com.dornerel.coreui.customviews

import androidx.databinding.BindingAdapter

@BindingAdapter("addButtonLabel")
fun setAddButtonLabel(view: UMAStepperView, value: String?) {
    view.addButtonLabel = value.orEmpty()
}
