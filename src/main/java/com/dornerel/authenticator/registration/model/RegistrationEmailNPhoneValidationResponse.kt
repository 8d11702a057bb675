package com.dornerel.authenticator.registration.model

/**
 * The answer of the registration check of an email address or phone number. The account email
 * screen keeps the pending check's live data of it; no caller reads any of its fields yet.
 */
class RegistrationEmailNPhoneValidationResponse
