/*
 * Gson request body with an optional business name and type.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class BusinessInfoRequest(
        @SerializedName("name") var name: String? = null,
        @SerializedName("type") var type: String? = null
)
