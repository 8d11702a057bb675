/*
 * Holds one health claim or allergen entry, whose label Gson can read from either JSON key.
 */
package com.dornerel.mcommerce.android.model.catalog

import com.google.gson.annotations.SerializedName

data class HealthClaimsAndAllergens(
    val id: String? = null,
    @SerializedName(value = "name", alternate = ["value"])
    val name: String? = null,
    var itemPosition: Int? = null
)
