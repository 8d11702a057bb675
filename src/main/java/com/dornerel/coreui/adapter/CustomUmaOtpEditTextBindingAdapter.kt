/*
 * Data binding adapters that let layouts drive UMAOtpEditText, plus a click adapter for
 * PharmacyOtpEditText. "uma_value" is two-way: the setter pushes text in, the inverse adapter
 * reads it back, and "valueAttrChanged" registers a TextChangeListener whose onChange tells the
 * binding to re-read the value after each edit. Error and accessibility text are written to a
 * child TextView found by id.
 */
package com.dornerel.coreui.adapter

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.PharmacyOtpEditText
import com.dornerel.coreui.customviews.UMAOtpEditText
import com.dornerel.coreui.listener.TextChangeListener

@BindingAdapter("umaShowError")
fun setUMAShowError(view: UMAOtpEditText, showError: Boolean) {
    view.setShowError(showError)
}

@BindingAdapter("uma_fieldRequired")
fun setUMAFieldRequired(view: UMAOtpEditText, showError: Boolean) {
    view.setFieldRequired(showError)
}

@BindingAdapter("uma_value")
fun setAndroidText(view: UMAOtpEditText, text: String) {
    view.setText(text)
}
@InverseBindingAdapter(attribute = "uma_value", event = "valueAttrChanged")
fun getAndroidText(view: UMAOtpEditText): String {
    return view.getText()
}

@BindingAdapter("valueAttrChanged")
fun setValueChanged(view: UMAOtpEditText, listener: InverseBindingListener?) {
    // A null listener leaves the view's change listener untouched; otherwise every text change
    // triggers the binding to call getAndroidText and update the bound property.
    if (listener != null) view.setValueChangeListener(object : TextChangeListener {
        override fun onTextChanged(s: CharSequence) {
            listener.onChange()
        }
    })
}


@BindingAdapter("onClick")
fun setOnClick(view: UMAOtpEditText, listener: View.OnClickListener?) {
    if (listener != null) view.setOnBtnClickListener(listener)
}

@BindingAdapter("onClick")
fun setOnClick(view: PharmacyOtpEditText, listener: View.OnClickListener?) {
    if (listener != null) view.setOnBtnClickListener(listener)
}

/**
 * With requireAll = false, either attribute may be absent from the layout and arrives as null.
 */
@BindingAdapter(value = ["umaErrorMessage", "umaAlertMessage"], requireAll = false)
fun setUmaErrorMessage(view: UMAOtpEditText, umaErrorMessage: CharSequence?, umaAlertMessage: CharSequence?) {
    val textView = view.findViewById<TextView>(R.id.text_view)
    // findViewById returns null when the view has no child with this id, in which case nothing is
    // set.
    textView?.let {
        textView.text = umaErrorMessage
        // Screen readers prefer the alert text; with error "Invalid code" and no alert, both the
        // text and the description are "Invalid code".
        textView.contentDescription = umaAlertMessage ?: umaErrorMessage
    }
}

@BindingAdapter(value = ["android:visibility"])
fun setVisibility(view: UMAOtpEditText, value: Boolean) {
    // False maps to INVISIBLE, so the field keeps its layout space while hidden.
    view.visibility = if (value) View.VISIBLE else View.INVISIBLE
}
