/*
 * Gson-mapped facet data: department entries, three max_-prefixed string fields and purchase
 * types, every field nullable and defaulting to null.
 */
package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

data class Facets(

    @SerializedName("dept")
    val dept: List<Dept>? = null,

    @SerializedName("max_maxdt")
    val maxMaxdt: String? = null,

    @SerializedName("max_onldt")
    val maxOnldt: String? = null,

    @SerializedName("max_strdt")
    val maxStrdt: String? = null,

    @SerializedName("purchaseType")
    val purchaseType: List<String>? = null
)
