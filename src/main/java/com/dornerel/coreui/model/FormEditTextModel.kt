/*
 * Holds one form text field's state for data binding. Setting label runs labelValidator, copies
 * its result into showError and errorMessage, notifies the bound view, and then calls
 * continueButtonValidator so the screen can re-check its continue button.
 */
package com.dornerel.coreui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class FormEditTextModel(
    private val continueButtonValidator: () -> Unit,
    private val isOptional: Boolean = false,
    val labelValidator: (String) -> Pair<Boolean, String>
) : BaseObservable() {

    @get:Bindable
    var label: String = ""
        set(value) {
            field = value
            // The pair's first value is used as the error flag and its second as the message to
            // show.
            val (error, errorMsg) = labelValidator(value)
            showError = error
            errorMessage = errorMsg
            notifyPropertyChanged(BR.label)
            // Called last so that isValid already sees the updated error state.
            continueButtonValidator()
        }

    @get:Bindable
    var showError = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
        }

    @get:Bindable
    var errorMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorMessage)
        }

    // Optional fields are always valid; required ones fail on a shown error or an empty label the validator rejects.
    fun isValid() = isOptional || !(showError || (!showError && label.isEmpty() && labelValidator(label).first))

}
