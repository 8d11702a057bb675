/*
 * Gson model carrying only a nullable title string, Java-serializable.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FpUnsubscribedUser(
    @SerializedName("title") val title: String? = null,
) : Serializable
