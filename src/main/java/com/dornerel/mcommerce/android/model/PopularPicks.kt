/*
 * Gson model for one popular pick, carrying only a nullable name.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class PopularPicks(
    @SerializedName("name") val name: String? = null
)
