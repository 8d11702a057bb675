package com.dornerel.pharmacy.util

import android.text.Editable
import android.text.TextWatcher

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.util.ui.DateUnifiedEditText

@InverseBindingAdapter(attribute = "unifiedValue", event = "unifiedValueAttrChanged")
fun getUnifiedValue(view: DateUnifiedEditText): String {
    return view.editText.text.toString()
}


@BindingAdapter(value = ["unifiedValueAttrChanged"])
fun setValueChanged(
    view: DateUnifiedEditText,
    listener: InverseBindingListener?
) {
    if (listener != null) {
        // onChange fires after each edit, and getUnifiedValue then reads the current text.
        view.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                listener.onChange()
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }
}

@BindingAdapter(value = ["unifiedValue"])
fun setUnifiedValue(view: DateUnifiedEditText, incomingString: String) {
    // Only rewrite when the text differs. Setting text fires the watcher, which calls onChange and
    // pushes the value back here, so without this check every update would rewrite the field and
    // the cursor again.
    if (view.editText.text.toString() != incomingString) {
        when (incomingString) {
            "" -> view.editText.text.clear()
            else -> view.editText.setText(incomingString)
        }
        view.updateState()
    }
    // This runs even when the text was unchanged, so an empty field always drops focus and gets
    // the date hint again.
    if (view.editText.text.isEmpty()) {
        view.editText.clearFocus()
        var accessibilityHintText = ""
        accessibilityHintText += view.resources.getString(R.string.date_hint)
        view.setHintText(accessibilityHintText)
    }
}

@BindingAdapter("unifiedErrorText")
fun setUnifiedErrorText(view: DateUnifiedEditText, errorMessage: CharSequence?) {
    view.setUnifiedErrorText(errorMessage?.toString().orEmpty())
}

@BindingAdapter("showError")
fun setShowError(view: DateUnifiedEditText, showError: Boolean) {
    view.showError(showError)
}

@BindingAdapter("unifiedErrorTextResId")
fun setUnifiedErrorTextResId(view: DateUnifiedEditText, resId: Int?) {
    // A null id leaves the current error text unchanged.
    resId?.let {
        view.setUnifiedErrorText(view.context.getString(it))
    }
}

/**
 * Sets different error and accessibility messages based on the provided parameters
 *
 * @param view The DateUnifiedEditText view to set the error messages on
 * @param showError Flag indicating whether to show the DOB error
 * @param resId The resource ID for the error message
 * @param accessibilityResId The resource ID for the accessibility message
 * @param minAge The minimum age in months allowed
 */
@BindingAdapter(
    value = [
        "unifiedErrorTextResIdBirthDateWithMinAge",
        "unifiedErrorTextResIdBirthDateWithMinAgeForAccessibility",
        "minAgeMonths",
        "shouldShowDOBError",
        "areErrorMessagesDifferent"
    ]
)
fun setUnifiedErrorTextResIdBirthDateWithMinAge(
    view: DateUnifiedEditText,
    resId: Int,
    accessibilityResId: Int,
    minAge: Int,
    showError: Boolean,
    areErrorMessagesDifferent: Boolean
) {
    // Both branches set the message before showError runs, so it is in place when the error is
    // shown.
    when {
        areErrorMessagesDifferent -> setDifferentErrorAndAccessibilityMessages(view, resId, accessibilityResId, minAge)
        else -> setTheSameErrorAndAccessibilityMessage(view, resId, minAge)
    }
    view.showError(showError)
}

private fun setDifferentErrorAndAccessibilityMessages(
    view: DateUnifiedEditText,
    resId: Int,
    accessibilityResId: Int,
    minAge: Int
) {
    // Integer division drops leftover months: 216 gives 18, and 30 gives 2.
    val minAgeInYears = minAge.div(12)
    view.setUnifiedErrorAndAccessibilityTexts(
        view.resources.getString(resId, minAgeInYears.toString()),
        view.resources.getString(accessibilityResId, minAgeInYears.toString())
    )
}

/**
 * Sets the same error and accessibility message
 *
 * @param view The DateUnifiedEditText view to set the error messages on
 * @param resId The resource ID for the error message
 * @param minAge The minimum age in months allowed
 */
@Suppress("MaxLineLength")
private fun setTheSameErrorAndAccessibilityMessage(
    view: DateUnifiedEditText,
    resId: Int,
    minAge: Int
) {
    // Months become whole years by integer division, so 210 months shows as 17.
    view.setUnifiedErrorText(view.resources.getString(resId, minAge.div(12).toString()))
}
