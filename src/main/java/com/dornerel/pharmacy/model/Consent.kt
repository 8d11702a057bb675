/*
 * Holds a single consent description text, with no serialized-name mapping declared.
 */
package com.dornerel.pharmacy.model

data class Consent(
    val consentDescription: String
)
