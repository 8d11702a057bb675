/*
 * Data binding adapters that map XML attributes onto two composite input views, UMAEditText and
 * UMAExtEditText. Most adapters find the inner EditText (uma_edit_text or umaNewEditText) and set
 * it directly, or call the view's own setter. Two-way binding is built twice, once for
 * "android:text" and once for "umaValue". The event adapter adds a TextWatcher that calls the
 * InverseBindingListener after each edit, the inverse adapter reads the inner text back, and the
 * setter writes only when the text differs. The error, button and progress adapters change view
 * state and then call update().
 */
package com.dornerel.coreui.adapter

import android.text.InputFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.UMAEditText
import com.dornerel.coreui.customviews.UMAExtEditText

/**
 * Data binding calls this after the valueAttrChanged listener fires. The result is the inner
 * EditText's text as a String, empty when the field is empty.
 */
@InverseBindingAdapter(attribute = "android:text", event = "valueAttrChanged")
fun UMAEditText.getValue(): String {
    return findViewById<EditText>(R.id.uma_edit_text).text.toString()
}

@InverseBindingAdapter(attribute = "android:text", event = "valueAttrChanged")
fun UMAExtEditText.getValue(): String {
    return findViewById<EditText>(R.id.umaNewEditText).text.toString()
}

@BindingAdapter(value = ["valueAttrChanged"])
fun UMAEditText.setValueChanged(listener: InverseBindingListener?) {
    listener?.let {
        val editText = findViewById<EditText>(R.id.uma_edit_text)
        // Reporting from afterTextChanged means the listener runs once per edit, after the
        // Editable holds its final text, so the getter above reads the new value. The other two
        // callbacks stay empty.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                it.onChange()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }
}

@BindingAdapter(value = ["valueAttrChanged"])
fun UMAExtEditText.setValueChanged(listener: InverseBindingListener?) {
    listener?.let {
        val editText = findViewById<EditText>(R.id.umaNewEditText)
        // Same watcher as for UMAEditText, attached to umaNewEditText so that this event and the
        // inverse getter read the same field.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                it.onChange()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

}

@BindingAdapter("android:text")
fun UMAEditText.setValue(value: String?) {
    val currentValue = findViewById<EditText>(R.id.uma_edit_text).text.toString()
    // Skipping equal text breaks the loop in which setText fires the watcher, the binding pushes
    // the value to the model, and the model calls this setter again. Example: model "abc" and
    // field "abc" means no write. A null value never equals the field's string, so null always
    // reaches setText.
    if (currentValue != value) {
        // The comparison reads the inner EditText by id, while the write goes through
        // editTextView.
        editTextView.setText(value)
    }
}

@BindingAdapter("android:text")
fun UMAExtEditText.setEditTextValue(value: String?) {
    // Same equality guard as the UMAEditText setter, with the write done by setEditTextData.
    if (this.getValue() != value) {
        setEditTextData(value)
    }
}

@BindingAdapter("android:hint")
fun UMAEditText.setHint(hint: String) {
    // The safe call skips the hint when the inner EditText is not found.
    findViewById<EditText>(R.id.uma_edit_text)?.apply {
        this.hint = hint
    }
}

@BindingAdapter("android:hint")
fun UMAExtEditText.setHint(hint: String) {
    findViewById<EditText>(R.id.umaNewEditText)?.apply {
        this.hint = hint
    }
}

@BindingAdapter("android:imeOptions")
fun UMAEditText.setImeOptions(imeOptions: Int) {
    findViewById<EditText>(R.id.uma_edit_text)?.apply {
        this.imeOptions = imeOptions
    }
}

@BindingAdapter("android:imeOptions")
fun UMAExtEditText.setImeOptions(imeOptions: Int) {
    findViewById<EditText>(R.id.umaNewEditText)?.apply {
        this.imeOptions = imeOptions
    }
}

@BindingAdapter("android:maxLength")
fun UMAEditText.setMaxLength(maxLength: Int) {
    setMaxLength(maxLength)
}

@BindingAdapter("android:maxLength")
fun UMAExtEditText.setMaxLength(maxLength: Int) {
    setMaxLength(maxLength)
}

@BindingAdapter("android:maxLines")
fun UMAEditText.setMaxLines(maxLines: Int) {
    setEditTextMaxLines(maxLines)
}

@BindingAdapter("android:maxLines")
fun UMAExtEditText.setMaxLines(maxLines: Int) {
    setEditTextMaxLines(maxLines)
}

@BindingAdapter("onEditorAction")
fun UMAEditText.setOnEditorAction(listener: TextView.OnEditorActionListener?) {
    // A null listener is ignored, so nothing is passed on and an earlier listener is not replaced.
    listener?.let { setOnEditorActionListener(it) }
}

@BindingAdapter("onEditorAction")
fun UMAExtEditText.setOnEditorAction(listener: TextView.OnEditorActionListener?) {
    listener?.let { setOnEditorActionListener(it) }
}

@BindingAdapter("onFocusChange")
fun UMAEditText.setOnFocusChange(listener: View.OnFocusChangeListener?) {
    // The listener is handed to InstrumentationCallbacks together with the outer view, not the
    // inner EditText.
    listener?.let { InstrumentationCallbacks.setOnFocusChangeListenerCalled(this, listener) }
}

@BindingAdapter("onFocusChange")
fun UMAExtEditText.setOnFocusChange(listener: View.OnFocusChangeListener?) {
    listener?.let { InstrumentationCallbacks.setOnFocusChangeListenerCalled(this, listener) }
}

/**
 * Second two-way pair, for umaValue. It reads the same inner EditText as the android:text pair, so
 * both attributes see one text.
 */
@InverseBindingAdapter(attribute = "umaValue", event = "umaValueAttrChanged")
fun UMAEditText.getUmaValue(): String {

    return findViewById<EditText>(R.id.uma_edit_text).text.toString()
}

@InverseBindingAdapter(attribute = "umaValue", event = "umaValueAttrChanged")
fun UMAExtEditText.getUmaValue(): String {

    return findViewById<EditText>(R.id.umaNewEditText).text.toString()
}

@BindingAdapter(value = ["umaValueAttrChanged"])
fun UMAEditText.setUmaValueChanged(listener: InverseBindingListener?) {
    listener?.let {
        val editText = findViewById<EditText>(R.id.uma_edit_text)
        // When both value attributes are bound, this watcher sits beside the one from
        // setValueChanged, so one edit fires both listeners.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                it.onChange()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }
}

@BindingAdapter("umaValue")
fun UMAEditText.setUmaValue(umaValue: String?) {
    val currentValue = findViewById<EditText>(R.id.uma_edit_text).text.toString()
    if (currentValue != umaValue) {
        // Same equality guard as setValue, here writing through findViewById instead of
        // editTextView.
        findViewById<EditText>(R.id.uma_edit_text).setText(umaValue)
    }
}

@BindingAdapter("umaValue")
fun UMAExtEditText.setUmaValue(umaValue: String?) {
    val currentValue = findViewById<EditText>(R.id.umaNewEditText).text.toString()
    if (currentValue != umaValue) {
        findViewById<EditText>(R.id.umaNewEditText).setText(umaValue)
    }
}

@BindingAdapter("umaHint")
fun UMAEditText.setUmaHint(umaHint: String) {
    // Unlike setHint, this has no safe call, so it expects uma_edit_text to exist.
    findViewById<EditText>(R.id.uma_edit_text).hint = umaHint
}

@BindingAdapter("umaHint")
fun UMAExtEditText.setUmaHint(umaHint: String) {
    findViewById<EditText>(R.id.umaNewEditText).hint = umaHint
}

@BindingAdapter("umaLabelName")
fun UMAEditText.setUmaLabelName(umaLabelName: String) {
    // The label goes into uma_error_message, the same TextView that setUmaErrorMessage writes, so
    // whichever adapter runs last decides what it shows.
    val umaLabel = findViewById<TextView>(R.id.uma_error_message)
    umaLabel.text = umaLabelName
}

@BindingAdapter("umaLabelName")
fun UMAExtEditText.setUmaLabelName(umaLabelName: String) {
    // helperTextView is also written by setUmaErrorMessage below, so the label and the error
    // message overwrite each other.
    val umaLabel = findViewById<AppCompatTextView>(R.id.helperTextView)
    umaLabel.text = umaLabelName
}

@BindingAdapter("umaContentDescription")
fun UMAEditText.setUmaContentDescription(umaContentDescription: String) {
    val editText = findViewById<EditText>(R.id.uma_edit_text)
    // With the safe call, a missing inner EditText means no description is set.
    editText?.contentDescription = umaContentDescription
}

@BindingAdapter("umaContentDescription")
fun UMAExtEditText.setUmaContentDescription(umaContentDescription: String) {
    val editText = findViewById<EditText>(R.id.umaNewEditText)
    editText?.contentDescription = umaContentDescription
}

@BindingAdapter("umaErrorMessage")
fun UMAEditText.setUmaErrorMessage(umaErrorMessage: CharSequence?) {
    val umaLabel = findViewById<TextView>(R.id.uma_error_message)
    // Unlike the UMAExtEditText version, this stores no state and calls no update(). The same text
    // is also used as the content description.
    umaLabel?.apply {
        text = umaErrorMessage
        contentDescription = umaErrorMessage
    }
}

@BindingAdapter("umaErrorMessage")
fun UMAExtEditText.setUmaErrorMessage(umaErrorMessage: CharSequence?) {
    // A null message is stored as an empty string. The label text and update() below still run
    // even when nothing changed.
    if (errorMessage != umaErrorMessage) {
        errorMessage = umaErrorMessage?.toString().orEmpty()
    }
    findViewById<AppCompatTextView>(R.id.helperTextView)?.let { umaLabel ->
        umaLabel.apply {
            text = umaErrorMessage
            contentDescription = umaErrorMessage
        }
    }

    update()
}

@BindingAdapter("umaShowError")
fun UMAEditText.setUmaShowError(umaShowError: Boolean) {
    // update() runs only on a real change, so binding the same value again does not trigger it.
    if (showError != umaShowError) {
        showError = umaShowError
        update()
    }
}

@BindingAdapter("umaShowError")
fun UMAExtEditText.setUmaShowError(umaShowError: Boolean) {
    if (showError != umaShowError) {
        showError = umaShowError
        update()
    }
}

@BindingAdapter("umaButtonEnable")
fun UMAEditText.setUmaButtonEnabled(umaButtonEnable: Boolean) {
    // Same change-only rule as umaShowError, applied to the right button's enabled flag.
    if (rightButtonEnabled != umaButtonEnable) {
        rightButtonEnabled = umaButtonEnable
        update()
    }
}

@BindingAdapter("onClick")
fun UMAEditText.setOnClick(listener: View.OnClickListener?) {
    // The method reference passes the listener to setOnUmaBtnClickListener. A null listener leaves
    // the earlier one in place.
    listener?.let(this::setOnUmaBtnClickListener)
}

@BindingAdapter("android:inputType")
fun UMAEditText.setUmaInputType(inputType: Int) {
    setTextInputType(inputType)
}

@BindingAdapter("android:inputType")
fun UMAExtEditText.setUmaInputType(inputType: Int) {
    setTextInputType(inputType)
}

@BindingAdapter("umaMaxLength")
fun UMAEditText.setEditTextMaxLengthFilter(phoneNumber: String) {
    // A number starting with "1" gets 16 characters and any other gets 14. For example,
    // "15551234567" gives 16 and "5551234567" gives 14. Assigning a new array drops every filter
    // set on the field before.
    val maxLength = if (phoneNumber.startsWith("1")) 16 else 14
    findViewById<EditText>(R.id.uma_edit_text).filters =
        arrayOf(InputFilter.LengthFilter(maxLength))
}

@BindingAdapter("umaMaxLength")
fun UMAExtEditText.setEditTextMaxLengthFilter(phoneNumber: String) {
    // Same length rule and filter replacement, applied to umaNewEditText.
    val maxLength = if (phoneNumber.startsWith("1")) 16 else 14
    findViewById<EditText>(R.id.umaNewEditText).filters =
        arrayOf(InputFilter.LengthFilter(maxLength))
}

@BindingAdapter("android:visibility")
fun UMAEditText.setVisibility(value: Boolean) {
    // False gives INVISIBLE, not GONE, so the hidden view keeps its space in the layout.
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("android:visibility")
fun UMAExtEditText.setVisibility(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("enableUmaAccessibility")
fun UMAEditText.updateUmaAccessibility(enable: Boolean) {
    updateAccessibility(enable)
}

@BindingAdapter("enableUmaAccessibility")
fun UMAExtEditText.updateUmaAccessibility(enable: Boolean) {
    updateAccessibility(enable)
}

@BindingAdapter("uma_cursor_selection")
fun UMAEditText.setUmaCursorSelection(selection: Int) {
    setEditTextSelection(selection)
}

@BindingAdapter("uma_cursor_selection")
fun UMAExtEditText.setUmaCursorSelection(selection: Int) {
    setEditTextSelection(selection)
}

@BindingAdapter("marginTopParent")
fun UMAEditText.setMarginParentTop(marginTop: Int) {
    setLayoutTopMargin(marginTop)
}

@BindingAdapter("marginTopParent")
fun UMAExtEditText.setMarginParentTop(marginTop: Int) {
    setLayoutTopMargin(marginTop)
}

@BindingAdapter("umaInfoEnabled")
fun UMAExtEditText.setUmaInfoEnabled(isEnabled: Boolean) {
    setInfoEnabled(isEnabled)
}


@BindingAdapter("umaShowProgressBar")
fun UMAExtEditText.setUmaShowProgressBar(isEnabled: Boolean) {
    // update() runs on every call, even when the flag did not change, unlike umaShowError.
    setProgressBarEnabled(isEnabled)
    update()
}

@BindingAdapter("isEditable")
fun UMAExtEditText.setIsEditable(isEnabled: Boolean) {
    setIsEditable(isEnabled)
}
