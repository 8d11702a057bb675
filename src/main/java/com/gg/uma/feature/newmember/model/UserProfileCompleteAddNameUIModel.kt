/*
 * Holds the state of a name-entry form: plain fields for the entered names and their validity,
 * plus observable error flags and messages that a data-bound view can watch. shouldDisplayErrorMsg
 * sets the error-shown flag, the status flag and the message for one field together. The focus
 * handlers use it to clear a field's error when that field gains focus while its error is showing.
 */
package com.gg.uma.feature.newmember.model

import android.view.View
import androidx.databinding.ObservableField

data class UserProfileCompleteAddNameUIModel(

    var firstName: String = "",
    var lastName: String = "",
    var isValid: Boolean = false,
    val maxFirstNameLength: Int = 30,
    val maxLastNameLength: Int = 30,
) {
    var isFirstNameErrorShown = ObservableField(false)
    var isLastNameErrorShown = ObservableField(false)
    var firstNameStatus = ObservableField(false)
    var lastNameStatus = ObservableField(false)
    var firstNameError = ObservableField<String>()
    var lastNameError = ObservableField<String>()

    fun shouldDisplayErrorMsg(message: String, isFirstName: Boolean, showError: Boolean) {
        if (isFirstName) {
            isFirstNameErrorShown.set(showError)
            firstNameStatus.set(showError)
            firstNameError.set(message)
        } else {
            isLastNameErrorShown.set(showError)
            lastNameStatus.set(showError)
            lastNameError.set(message)
        }
    }

    fun onFirstNameFocusChange(view: View?, hasFocus: Boolean) {
        // The comparison with true covers the nullable result of get(). Nothing changes when focus
        // is lost or when no error is showing.
        if (hasFocus && isFirstNameErrorShown.get() == true) {
            shouldDisplayErrorMsg("", true, false)
        }
    }

    fun onLastNameFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && isLastNameErrorShown.get() == true) {
            shouldDisplayErrorMsg("", false, false)
        }
    }
}
