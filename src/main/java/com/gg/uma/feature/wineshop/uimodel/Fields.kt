/*
 * Gson-mapped facet field: a nullable key with its Value list, empty if omitted.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

data class Fields(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: ArrayList<Value> = ArrayList()
)
