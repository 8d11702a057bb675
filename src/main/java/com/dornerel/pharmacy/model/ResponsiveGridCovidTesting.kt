/*
 * Wraps one required, read-only Consent value in a data class.
 */
package com.dornerel.pharmacy.model

data class ResponsiveGridCovidTesting(
    val consent: Consent
)
