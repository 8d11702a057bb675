/*
 * Observable model for one text input, exposed to data binding. Each assignment to unifiedValue
 * revalidates it with labelValidator, updates showError, notifies bindings, then calls
 * continueButtonValidator.
 */
package com.dornerel.pharmacy.util.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dornerel.pharmacy.BR

class DateUnifiedEditTextModel(
    private val continueButtonValidator: () -> Unit,
    val labelValidator: (String) -> Boolean
) : BaseObservable() {

    @get:Bindable
    var showError = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
        }

    @get:Bindable
    var unifiedValue = ""
        set(value) {
            field = value
            if (value == "clear") { // "clear" resets the value and hides the error
                showError = false
                field = ""
            } else if (value.isNotEmpty()) {
               // An empty value skips validation, so showError keeps whatever state it had before.
               showError = !labelValidator(value)
            }
            notifyPropertyChanged(BR.unifiedValue)
            // Runs on every assignment, including "clear" and empty values.
            continueButtonValidator()
        }
}
