/*
 * Bindable state for a UnifiedEditText: every assignment to the value revalidates it, updates
 * showError, notifies data binding and then runs the continue-button callback.
 */
package com.dornerel.pharmacy.util.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.dornerel.pharmacy.BR

class UnifiedEditTextModel(
    private val continueButtonValidator: () -> Unit,
    val labelValidator: (String) -> Boolean,
) : BaseObservable() {

    @get:Bindable
    var showError = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
        }

    @get:Bindable
    var unifiedValue: String = ""
        set(value) {
            field = value
            // The error flag is the inverse of the validator, and it is updated before the
            // callback runs, so the callback sees the new state. The initial "" is never
            // validated.
            showError = !labelValidator(value)
            notifyPropertyChanged(BR.unifiedValue)
            continueButtonValidator()
        }
}
