/*
 * Keeps the alternate pickup form in one state flow: each setter copies the state with one changed
 * field, then revalidates. Validation reads the latest state and writes back the validity flag and
 * the agreement message, so the UI only needs to observe uiState.
 */
package com.dornerel.fulfillment.compose.viewmodel

import androidx.lifecycle.ViewModel
import com.dornerel.fulfillment.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AlternatePickupPersonViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(AlternatePickupPersonState())
    val uiState: StateFlow<AlternatePickupPersonState> = _uiState.asStateFlow()

    fun setFirstName(firstName: String) {
        _uiState.update { it.copy(firstName = firstName) }
        validateInputs()
    }

    fun setLastName(lastName: String) {
        _uiState.update { it.copy(lastName = lastName) }
        validateInputs()
    }

    fun setEmailAddress(emailAddress: String) {
        _uiState.update { it.copy(emailAddress = emailAddress) }
        validateInputs()
    }

    fun setPhoneNumber(phoneNumber: String) {
        _uiState.update { it.copy(phoneNumber = phoneNumber) }
        validateInputs()
    }

    private fun validateInputs() {
        val currentState = _uiState.value
        val isValidInputs = currentState.run {
            // Phone number is optional; only first name, last name and email must be non-blank, so
            // a whitespace-only email fails.
            firstName.isNotBlank() && lastName.isNotBlank() && emailAddress.isNotBlank()
        }

        _uiState.update {
            it.copy(
                isInputsValid = isValidInputs,
                agreeMessage = when {
                    // There is no message while the form is invalid; otherwise the wording depends
                    // on whether a phone number was entered.
                    !isValidInputs -> null
                    it.phoneNumber.isNotBlank() -> R.string.save_btn_agreement_message_with_phone_cd
                    else -> R.string.save_btn_agreement_message_no_phone
                }
            )
        }
    }
}
