package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

/**
 * Detail of a service error
 */
data class ServiceErrorDetail(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("statusCode")
    val statusCode: Int
)
