/*
 * Immutable record tying a banner id and a postal code to a list of purpose strings.
 */
package com.dornerel.mcommerce.android.model.deliveryPreferences

data class PostalCodeData(
    val bannerId: String,
    val postalCode: String,
    val purposes: List<String>
)
