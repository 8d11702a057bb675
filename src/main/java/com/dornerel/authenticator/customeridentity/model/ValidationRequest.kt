/*
 * Request body carrying only a household ID under "householdId".
 */
package com.dornerel.authenticator.customeridentity.model

import com.google.gson.annotations.SerializedName

data class ValidationRequest (
    @SerializedName("householdId")
    val householdId: String? = null
)
