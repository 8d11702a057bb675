/*
 * Gson-mapped range facet shaped like Fields: a nullable key and its Value list.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

data class Ranges(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: ArrayList<Value> = ArrayList()
)
