/*
 * Gson-mapped facet block with range and field lists, both left empty when the JSON omits them.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

data class Facet(
    @SerializedName("ranges")
    var ranges: ArrayList<Ranges> = ArrayList(),
    @SerializedName("fields")
    var fields: ArrayList<Fields> = ArrayList()
)
