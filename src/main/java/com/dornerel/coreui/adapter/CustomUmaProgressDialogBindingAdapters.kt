/*
 * Binds a Boolean android:visibility to UMAProgressDialog; false uses GONE, so the hidden dialog
 * takes no layout space.
 */
package com.dornerel.coreui.adapter

import android.view.View

import androidx.databinding.BindingAdapter

import com.dornerel.coreui.customviews.UMAProgressDialog

@BindingAdapter(value = ["android:visibility"])
fun setVisibility(view: UMAProgressDialog, value: Boolean) {
    view.visibility = if (value) View.VISIBLE else View.GONE
}
