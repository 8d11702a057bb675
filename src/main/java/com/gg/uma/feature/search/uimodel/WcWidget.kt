/*
 * Holds a widget record for Gson, mapping the JSON keys id, description, type, rid and name onto
 * nullable, mutable properties.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class WcWidget(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("rid")
    var rid: String? = null,

    @SerializedName("name")
    var name: String? = null

)
