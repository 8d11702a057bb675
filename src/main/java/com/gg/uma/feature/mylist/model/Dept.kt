/*
 * Gson model of a department: id, short-keyed name "nm", and an optional count.
 */
package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

data class Dept(
    @SerializedName("id") val id: String? = null,
    @SerializedName("nm") val nm: String? = null,
    @SerializedName("count") val count: Int? = null
)
