/*
 * Data binding adapters that push bound strings into an UMACheckoutActionView. Blank values are
 * ignored, so text set from attributes stays, except that the label adapters hide their label on
 * blank.
 */
@file:JvmName("UMACheckoutActionViewKt")

package com.gg.uma.feature.checkout

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("checkoutActionViewContentDescription")
fun setContentDescription(view: UMACheckoutActionView, text: String) {
    if (text.isNotBlank()) {
        view.textView.contentDescription = text
    }
}

@BindingAdapter("checkoutActionViewItemText")
fun setItemText(view: UMACheckoutActionView, text: String) {
    if (text.isNotBlank()) {
        view.textView.text = text
    }
}

@BindingAdapter("checkoutActionViewItemEditText")
fun setItemEditText(view: UMACheckoutActionView, text: String) {
    // Stores the text for the next switch to entry mode, and writes it into the field immediately
    // only when focus-to-edit-text is off.
    if (text.isNotBlank()) {
        view.editTextContent = text
        view.setEditTextWithContentText()
    }
}

@BindingAdapter("checkoutActionViewItemLeftLabelText")
fun setItemLeftLabelText(view: UMACheckoutActionView, text: String) {
    if (text.isNotBlank()) {
        view.leftLabel.text = text
    } else {
        // Blank text only hides the label; its existing text is left as is.
        view.leftLabel.visibility = View.GONE
    }
}

@BindingAdapter("checkoutActionViewItemRightLabelText")
fun setItemRightLabelText(view: UMACheckoutActionView, text: String) {
    if (text.isNotBlank()) {
        view.rightLabel.text = text
    } else {
        view.rightLabel.visibility = View.GONE
    }
}
