/*
 * Gson-mapped support entry; name, position and imgUrl are mutable vars that default to null.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class SupportItems(
    @SerializedName("name") var name: String? = null,
    @SerializedName("position") var position: Int? = null,
    @SerializedName("imgUrl") var imgUrl: String? = null,
)
