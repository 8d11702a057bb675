/*
 * Holds postal-code entries plus an optional preference list that is null when the caller omits
 * it.
 */
package com.dornerel.mcommerce.android.model.deliveryPreferences

data class DeliveryPrefs(
    val postalCodes: List<PostalCodeData>,
    val preferences: List<Preference>? = null
)
