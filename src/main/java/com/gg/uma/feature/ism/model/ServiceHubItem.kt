/*
 * Holds one service hub entry read by Gson, which maps the JSON keys onto differently named
 * properties.
 */
package com.gg.uma.feature.ism.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, and contentDesc is the only mutable one.
 */
data class ServiceHubItem(
    @SerializedName("headerTitle")
    val itemName: String? = null,
    @SerializedName("subTitle")
    val subText: String? = null,
    @SerializedName("pushLink")
    val pushSection: String? = null,
    @SerializedName("imgUrl")
    val imageUrl: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("pushQuery")
    val pushQuery: String? = null,
    var contentDesc: String? = null,
)
