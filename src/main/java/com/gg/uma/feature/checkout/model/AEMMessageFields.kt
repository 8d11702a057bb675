/*
 * Gson model of one message's title, text, action, action URL and nested custom keys.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and stays null when its JSON key is absent.
 */
data class AEMMessageFields(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("action")
    val action: String? = null,

    @SerializedName("actionUrl")
    val actionUrl: String? = null,

    @SerializedName("customKeys")
    val customKeys: AEMMessageCustomKeys? = null
)
