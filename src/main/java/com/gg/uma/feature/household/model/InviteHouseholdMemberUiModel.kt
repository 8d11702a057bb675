/*
 * Holds the input state of the invite-household-member form, which is three editable text values,
 * fixed name length limits and a save flag, next to data-binding observables that a bound view can
 * watch for each field's error visibility, status and message. The two helper methods write a
 * field's shown flag, status flag and message together.
 */
package com.gg.uma.feature.household.model

import androidx.databinding.ObservableField

data class InviteHouseholdMemberUiModel(
    var firstName: String = "",
    var lastName: String = "",
    var emailOrPhone: String = "",
    val maxFirstNameLength: Int = 30,
    val maxLastNameLength: Int = 30,
    var isSaveEnabled: Boolean = false
) {
    var isFirstNameErrorShown: ObservableField<Boolean> = ObservableField(false)
    var isLastNameErrorShown: ObservableField<Boolean> = ObservableField(false)
    var isEmailOrPhoneErrorShown: ObservableField<Boolean> = ObservableField(false)
    var firstNameStatus: ObservableField<Boolean> = ObservableField(false)
    var lastNameStatus: ObservableField<Boolean> = ObservableField(false)
    var emailOrPhoneStatus: ObservableField<Boolean> = ObservableField(false)
    var firstNameError: ObservableField<String> = ObservableField()
    var lastNameError: ObservableField<String> = ObservableField()
    var emailOrPhoneError: ObservableField<String> = ObservableField()
    /**
     * Seeded once from isSaveEnabled at construction; assigning isSaveEnabled later does not
     * change this observable.
     */
    var saveButtonEnabled: ObservableField<Boolean> = ObservableField(isSaveEnabled)

    /**
     * isFirstName picks the first-name fields when true and the last-name fields when false; both
     * flags get showError, and message is stored even when showError is false.
     */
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

    /**
     * Same pattern as the name variant, for the single email-or-phone field.
     */
    fun shouldDisplayEmailOrPhoneErrorMsg(message: String, showError: Boolean) {
        isEmailOrPhoneErrorShown.set(showError)
        emailOrPhoneError.set(message)
        emailOrPhoneStatus.set(showError)
    }
}
