/*
 * Gson fills this model's single nullable title from the JSON key "title".
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

data class Benefits(
    @SerializedName("title")
    var title: String? = null,


)
