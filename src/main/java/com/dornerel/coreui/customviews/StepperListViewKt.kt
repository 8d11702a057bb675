/*
 * Data binding adapter for addButtonLabel on StepperListView, which turns a null label into an
 * empty string.
 */
@file:JvmName("StepperListViewKt")

package com.dornerel.coreui.customviews

import androidx.databinding.BindingAdapter

@BindingAdapter("addButtonLabel")
fun setAddButtonLabel(view: StepperListView, value: String?) {
    view.addButtonLabel = value ?: ""
}
