/*
 * One department facet option from search results, pairing a department name with its result
 * count.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DepartmentName(

    @Expose
    @SerializedName("count")
    var count: Int? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null
)
