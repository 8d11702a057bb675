package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of an error list. Some services send the code as "code", others as "errorCode";
 * callers read whichever is set.
 */
data class Error(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("errorCode")
    val errorCode: String? = null,

    @SerializedName("message")
    val message: String? = null
)
