/*
 * One diet facet option, carrying the diet's name and how many results match it.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Diet(

    @Expose
    @SerializedName("count")
    var count: Int? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null
)
