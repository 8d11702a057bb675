/*
 * Data binding adapters that connect layout attributes to UnifiedEditText and to plain views. The
 * two-way "unifiedValue" binding works as a loop. setValueChanged attaches a watcher that calls
 * onChange after each edit, the binding then reads the text through getUnifiedValue, and a model
 * change comes back through setUnifiedValue. The other adapters set hint, error text, error
 * visibility, enabled state and visibility. The birth-date error adapter turns a minimum age in
 * months into whole years before formatting.
 */
package com.dornerel.pharmacy.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.util.ui.UnifiedEditText

/**
 * Months per year. The error formatters divide a month count by this using integer division, so 30
 * months becomes "2".
 */
const val MONTHS_IN_YEARS = 12

/**
 * Inverse side of the two-way binding. The binding reads the current text here after the change
 * listener fires.
 */
@InverseBindingAdapter(attribute = "unifiedValue", event = "unifiedValueAttrChanged")
fun getUnifiedValue(view: UnifiedEditText): String {
    return view.editText.text.toString()
}

/**
 * With a null listener no watcher is attached. Only afterTextChanged notifies, so each finished
 * edit triggers exactly one onChange.
 */
@BindingAdapter("unifiedValueAttrChanged")
fun setValueChanged(view: UnifiedEditText, listener: InverseBindingListener?) {
    if (listener != null) {
        view.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                listener.onChange()
            }
        })

    }
}

@BindingAdapter("unifiedValue")
fun setUnifiedValue(view: UnifiedEditText, incomingString: String) {
    // The equality check ends the loop. setText would fire the watcher, which calls onChange,
    // which writes the model and calls this adapter again; equal text returns early, which also
    // leaves the cursor where it is.
    if (view.editText.text.toString() != incomingString) {
        view.editText.setText(incomingString)
        view.updateState()
    }
}

/**
 * One string resource serves as both the visible hint and the inner field's content description,
 * so screen readers announce the question.
 */
@BindingAdapter("questionHint")
fun setQuestionHint(view: UnifiedEditText, stringRes: Int) {
    view.setHintText(view.resources.getString(stringRes))
    view.editText.contentDescription = view.resources.getString(stringRes)
}

@BindingAdapter("unifiedErrorText")
fun setUnifiedErrorText(view: UnifiedEditText, errorMessage: CharSequence?) {
    // A null message becomes an empty string rather than being skipped.
    view.setUnifiedErrorText(errorMessage?.toString() ?: "")
}

@BindingAdapter("showError")
fun setShowError(view: UnifiedEditText, showError: Boolean) {
    view.showError(showError)
}

@BindingAdapter("showRelationshipError")
fun setRelationshipError(view: TextView, showError: Boolean) {
    // Swaps the TextView background between the error drawable and the default drawable, with no
    // theme applied.
    view.background = if (showError) {
        (view.resources.getDrawable(R.drawable.unified_edit_text_background_error, null))
    } else {
        (view.resources.getDrawable(R.drawable.unified_edit_text_background_default, null))
    }
}

@BindingAdapter("android:maxLength")
fun setMaxLength(view: UnifiedEditText, maxLength: Int) {
    view.setMaxLength(maxLength)
}

@BindingAdapter("unifiedErrorTextResId")
fun setUnifiedErrorTextResId(view: UnifiedEditText, @StringRes resId: Int?) {
    // A null resource id leaves the current error text unchanged.
    if (resId != null) {
        view.setUnifiedErrorText(view.context.getString(resId))
    }
}

@BindingAdapter(value = ["unifiedErrorTextResIdZip", "shouldShowZipError"])
fun setUnifiedErrorTextResIdZip(
    view: UnifiedEditText,
    @StringRes resId: Int?,
    showError: Boolean
) {
    // When resId is null, both the text and the showError call are skipped, so shouldShowZipError
    // alone has no effect.
    if (resId != null) {
        view.setUnifiedErrorText(view.resources.getString(resId))
        view.showError(showError)
    }
}

/**
 * Data binding calls this only when all five attributes are set. The flag picks separate
 * accessibility text or one shared message, and showError is applied in both branches.
 */
@BindingAdapter(value = ["unifiedErrorTextResIdBirthDateWithMinAge", "unifiedErrorTextResIdBirthDateWithMinAgeForAccessibility", "minAgeMonths", "shouldShowDOBError", "areErrorMessagesDifferent"])
fun setUnifiedErrorTextResIdBirthDateWithMinAge(
    view: UnifiedEditText,
    @StringRes resId: Int,
    @StringRes accessibilityResId: Int,
    minAge: Int,
    showError: Boolean,
    areErrorMessagesDifferent: Boolean
) {
    if (areErrorMessagesDifferent) {
        setDifferentErrorAndAccessibilityMessages(view, resId, accessibilityResId, minAge)

    } else {
        setTheSameErrorAndAccessibilityMessage(view, resId, minAge)
    }

    view.showError(showError)
}

private fun setDifferentErrorAndAccessibilityMessages(
    view: UnifiedEditText,
    @StringRes errorMsgResId: Int,
    @StringRes contentDescriptionResId: Int,
    minAgeMonths: Int
) {
    // Both strings get the same year argument as a string. For example, 216 months gives "18".
    val error = view.resources.getString(
        errorMsgResId,
        (minAgeMonths / MONTHS_IN_YEARS).toString()
    )
    val accessibility = view.resources.getString(
        contentDescriptionResId,
        (minAgeMonths / MONTHS_IN_YEARS).toString()
    )

    view.setUnifiedErrorAndAccessibilityTexts(error, accessibility)
}

private fun setTheSameErrorAndAccessibilityMessage(
    view: UnifiedEditText,
    @StringRes resId: Int,
    minAgeMonths: Int
) {
    view.setUnifiedErrorText(
        view.resources.getString(
            resId,
            (minAgeMonths / MONTHS_IN_YEARS).toString()
        )
    )
}

@BindingAdapter(value = ["updatedZip"])
fun setZipCodeState(view: UnifiedEditText, updateZip: Boolean) {
    // A false flag does nothing; the view is refreshed only when the flag is true.
    if (updateZip) {
        view.updateState()
    }
}

@BindingAdapter("inputEnabled")
fun setInputEnabled(view: UnifiedEditText, inputEnabled: Boolean) {
    view.enableEditText(inputEnabled)
}

@BindingAdapter("containerEnabled")
fun setContainerEnabled(view: UnifiedEditText, enable: Boolean) {
    view.enableContainer(enable)
}

// Aux field display code
/**
 * Binds a visibility flag to the aux Radio Button RadioGroup.
 */
@BindingAdapter("radioButtonIsVisible")
fun showAuxRadioButton(radioGroup: RadioGroup, isVisible: Boolean) {
    // GONE, unlike INVISIBLE, frees the layout space the group took.
    radioGroup.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("viewIsVisible")
fun showAuxRadioButton(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}
