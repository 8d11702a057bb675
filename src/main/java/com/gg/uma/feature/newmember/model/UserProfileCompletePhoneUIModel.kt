/*
 * Wraps an email, a phone number, an error flag, an error message and an edit-enabled flag in
 * observable fields seeded from constructor values.
 */
package com.gg.uma.feature.newmember.model

import androidx.databinding.ObservableField

data class UserProfileCompletePhoneUIModel(
    private val _emailAddress: String = "",
    private val _primaryPhoneNumber: String = "",
    private val _isErrorShown: Boolean = false,
    private val _enableEditText: Boolean = true,
    private val _errorMessage: String = ""
) {
    /**
     * Each field is seeded once; equals, hashCode and copy see only the private constructor
     * values, never later field changes.
     */
    var emailAddress: ObservableField<String> = ObservableField(_emailAddress)
    var primaryPhoneNumber: ObservableField<String> = ObservableField(_primaryPhoneNumber)
    var isErrorShown: ObservableField<Boolean> = ObservableField(_isErrorShown)
    /**
     * Defaults to true, unlike the error flag.
     */
    var enableEditText: ObservableField<Boolean> = ObservableField(_enableEditText)
    var errorMessage: ObservableField<String> = ObservableField(_errorMessage)
}
