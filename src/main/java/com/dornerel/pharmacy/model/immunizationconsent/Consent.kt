/*
 * Holds the optional consent description text, the innermost level of the consent data.
 */
package com.dornerel.pharmacy.model.immunizationconsent

data class Consent(
    val consentDescription: String? = null
)
