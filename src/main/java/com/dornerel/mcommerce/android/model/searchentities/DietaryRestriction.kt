/*
 * One dietary restriction facet option, holding the restriction name and its matching result
 * count.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DietaryRestriction(

    @Expose
    @SerializedName("count")
    var count: Int? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null
)
