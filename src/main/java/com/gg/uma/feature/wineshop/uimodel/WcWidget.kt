/*
 * Describes the widget block of the root metadata JSON by id, description, type, rid and name, all
 * nullable strings defaulting to null.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

data class WcWidget(
    @field:SerializedName("id")
    var id: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("type")
    var type: String? = null,

    @field:SerializedName("rid")
    var rid: String? = null,

    @field:SerializedName("name")
    var name: String? = null
) {

}
