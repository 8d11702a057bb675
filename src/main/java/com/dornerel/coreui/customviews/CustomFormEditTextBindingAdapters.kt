/*
 * Data-binding adapters that connect layout attributes on FormEditText and DateEditText, plus two
 * on UMAExtEditText, to the child views those controls expose. The two-way "value" attribute works
 * as a cycle: setValue writes model text into editTextView, the watcher installed for
 * valueAttrChanged calls the InverseBindingListener after each edit, and the generated binding
 * then reads the new text back through getValue. Adapters for state flags assign one property and
 * then call update(), so update() always runs with the new value already stored. The remaining
 * adapters forward a single value to the matching child view or view method.
 */
package com.dornerel.coreui.customviews

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

/**
 * Returns the live text of the inner field; the binding calls this after the watcher's onChange so
 * the model receives what the user typed.
 */
@InverseBindingAdapter(attribute = "value", event = "valueAttrChanged")
fun getValue(view: FormEditText): String {
    return view.editTextView.getText().toString()
}
@InverseBindingAdapter(attribute = "value", event = "valueAttrChanged")
fun getValue(view: DateEditText): String {
    return view.editTextView.getText().toString()
}

/**
 * Only afterTextChanged reports a change, once per edit; with a null listener no watcher is added,
 * so the model is never updated from this view.
 */
@BindingAdapter("valueAttrChanged")
fun setValueChanged(view: DateEditText, listener: InverseBindingListener?) {
    if (listener != null) {
        view.editTextView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                listener.onChange()
            }
        })
    }
}
/**
 * Mirrors the DateEditText version: each completed text edit calls onChange, which makes the
 * binding pull the text through getValue.
 */
@BindingAdapter("valueAttrChanged")
fun setValueChanged(view: FormEditText, listener: InverseBindingListener?) {
    if (listener != null) {
        view.editTextView.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                 // No Implementation
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // No Implementation
            }

            override fun afterTextChanged(editable: Editable) {
                listener.onChange()
            }
        })
    }
}

/**
 * The comparison breaks the loop setText → watcher → onChange → model → setValue, and leaves
 * identical text and its cursor alone; with a null value the field's text is "" and "" != null, so
 * setText(null) runs and leaves the field empty.
 */
@BindingAdapter("value")
fun setValue(view: FormEditText, value: String?) {
    if (view.editTextView.getText().toString() != value) {
        view.editTextView.setText(value)
    }
}
@BindingAdapter("value")
fun setValue(view: DateEditText, value: String?) {
    if (view.editTextView.getText().toString() != value) {
        view.editTextView.setText(value)
    }
}
/**
 * Only true requests focus; false and null both clear it, so an unset binding value behaves like
 * false.
 */
@BindingAdapter("requestFocusForEditText")
fun requestFocusForEditText(view: FormEditText, requestFocusForEditText: Boolean?) {
    if (requestFocusForEditText == true) {
        view.editTextView.requestFocus()
    } else {
        view.editTextView.clearFocus()
    }
}

@BindingAdapter("requestFocusForEditText")
fun requestFocusForEditText(view: DateEditText, requestFocusForEditText: Boolean?) {
    if (requestFocusForEditText == true) {
        view.editTextView.requestFocus()
    } else {
        view.editTextView.clearFocus()
    }
}

@BindingAdapter("hint")
fun setHint(view: FormEditText, hint: String) {
    view.editTextView.setHint(hint)
}

@BindingAdapter("hint")
fun setHint(view: DateEditText, hint: String) {
    view.editTextView.setHint(hint)
}

@BindingAdapter("labelName")
fun setLabelName(view: FormEditText, labelName: String) {
    view.labelView.setText(labelName)
}

@BindingAdapter("labelName")
fun setLabelName(view: DateEditText, labelName: String) {
    view.labelView.setText(labelName)
}

@BindingAdapter("contentDescription")
fun setContentDescription(view: DateEditText, contentDescription: String) {
    view.editTextView.setContentDescription(contentDescription)
}

@BindingAdapter("contentDescription")
fun setContentDescription(view: FormEditText, contentDescription: String) {
    view.editTextView.setContentDescription(contentDescription)
}

/**
 * The error text is also used as the content description so accessibility services read it out; a
 * null message clears both.
 */
@BindingAdapter("errorMessage")
fun setErrorMessage(view: FormEditText, errorMessage: CharSequence?) {
    view.errorMessageView.setText(errorMessage)
    view.errorMessageView.setContentDescription(errorMessage)
}
@BindingAdapter("errorMessage")
fun setErrorMessage(view: DateEditText, errorMessage: CharSequence?) {
    view.errorMessageView.setText(errorMessage)
    view.errorMessageView.setContentDescription(errorMessage)
}

/**
 * Each flag adapter stores its value first and then calls update(), so the order must stay as
 * written for update() to see the new flag.
 */
@BindingAdapter("showError")
fun setShowError(view: FormEditText, showError: Boolean) {
    view.showError = showError
    view.update()
}
/**
 * The UMAExtEditText adapters follow the same pattern: pass the value through its setter, then
 * call update().
 */
@BindingAdapter("umaAutoCompleteTextView")
fun setAutoCompleteTextView(view: UMAExtEditText, umaAutoCompleteTextView: Boolean) {
    view.setAutoCompleteTextView(umaAutoCompleteTextView)
    view.update()
}


@BindingAdapter("umaAutoCompleteTextViewValue")
fun setAutoCompleteTextViewValue(view: UMAExtEditText, umaAutoCompleteTextViewValue: String) {
    view.setAutoCompleteTextViewValue(umaAutoCompleteTextViewValue)
    view.update()
}
@BindingAdapter("showErrorBorder")
fun setShowErrorBorder(view: FormEditText, showErrorBorder: Boolean) {
    view.showErrorBorder = showErrorBorder
    view.update()
}

@BindingAdapter("showError")
fun setShowError(view: DateEditText, showError: Boolean) {
    view.showError = showError
    view.update()
}
@BindingAdapter("loading")
fun setLoading(view: FormEditText, loading: Boolean) {
    view.loading = loading
    view.update()
}

@BindingAdapter("showStatus")
fun setShowStatus(view: FormEditText, showStatus: Boolean) {
    view.showStatus = showStatus
    view.update()
}

@BindingAdapter("showButton")
fun setShowButton(view: FormEditText, show: Boolean) {
    view.showButton = show
    view.update()
}

@BindingAdapter("actionable")
fun setActionable(view: FormEditText, actionable: Boolean) {
    view.setActionable(actionable)
    view.update()
}
/**
 * The android:* attributes go to FormEditText's own methods instead of straight to editTextView.
 */
@BindingAdapter("android:imeOptions")
fun setImeOptions(view: FormEditText, imeOptions: Int) {
    view.setImeOptions(imeOptions)
}

@BindingAdapter("android:inputType")
fun setInputType(view: FormEditText, inputType: Int) {
    view.setInputType(inputType)
}

@BindingAdapter("android:maxLength")
fun setMaxLength(view: FormEditText, maxLength: Int) {
    view.setMaxLength(maxLength)
}

@BindingAdapter("android:maxLines")
fun setMaxLines(view: FormEditText, maxLines: Int) {
    view.setMaxLines(maxLines)
}

/**
 * Only the inner edit field is enabled or disabled; the label and error views are not touched.
 */
@BindingAdapter("isEditable")
fun setIsEditable(view: FormEditText, isEnabled: Boolean) {
    view.editTextView.setEnabled(isEnabled)
}

/**
 * The color is passed to setTextColor(int) as a color value, not as a resource id.
 */
@BindingAdapter("edittextTextColor")
fun setEditTextTextColor(view: FormEditText, color: Int) {
    view.editTextView.setTextColor(color)
}
/**
 * A null listener is ignored, so any listener set earlier stays in place.
 */
@BindingAdapter("onEditorAction")
fun setOnEditorAction(
    view: FormEditText,
    listener: TextView.OnEditorActionListener?
) {
    if (listener != null) {
        view.setOnEditorActionListener(listener)
    }
}

/**
 * The listener goes to setOnBtnClickListener rather than being set on the view itself.
 */
@BindingAdapter("onClick")
fun setOnClick(
    view: FormEditText,
    listener: View.OnClickListener?
) {
    if (listener != null) {
        view.setOnBtnClickListener(listener)
    }
}
/**
 * This sets the outer view's focus listener, while requestFocusForEditText moves focus on
 * editTextView.
 */
@BindingAdapter("onFocusChange")
fun setOnFocusChange(
    view: FormEditText,
    listener: View.OnFocusChangeListener?
) {
    if (listener != null) {
        view.onFocusChangeListener = listener
    }
}
