/*
 * Form fields for an alternate pickup person, plus a derived validity flag and agreement-message
 * resource id.
 */
package com.dornerel.fulfillment.compose.viewmodel

data class AlternatePickupPersonState(
    var firstName: String = "",
    var lastName: String = "",
    var emailAddress: String = "",
    var phoneNumber: String = "",
    var agreeMessage: Int? = null,
    var isInputsValid: Boolean = false
)
