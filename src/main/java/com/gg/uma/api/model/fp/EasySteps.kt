/*
 * Gson model pairing a title with a list of Steps; not Serializable.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName

data class EasySteps(
    @SerializedName("title") val title: String? = null,
    @SerializedName("steps") val steps: ArrayList<Steps>? = null,
)
