/*
 * Gson model holding three nullable labels, title, leftTitle and rightTitle, each mapped from the
 * JSON key of the same name.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FpSubscribedUser(
    @SerializedName("title") val title: String? = null,
    @SerializedName("leftTitle") val leftTitle: String? = null,
    @SerializedName("rightTitle") val rightTitle: String? = null,
) : Serializable
