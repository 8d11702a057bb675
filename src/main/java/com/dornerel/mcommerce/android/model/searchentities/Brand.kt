/*
 * One brand facet option: its display name and the number of matching results.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Brand(

    @Expose
    @SerializedName("count")
    var count: Int? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null
)
