/*
 * Gson model of an error response in which every field is nullable and defaults to null, so a body
 * holding any subset of these keys still parses. It holds both the status/errorCode/error/message
 * keys and the statusCode/errorMessage keys, plus the subErrors and errors lists.
 */
package com.gg.uma.feature.wallet.util

import com.google.gson.annotations.SerializedName
import com.dornerel.authenticator.forgotpassword.model.SubError
import com.dornerel.authenticator.oktamfa.model.Error

data class ResponseError(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subErrors")
    val subErrors: List<SubError>? = null,
    @SerializedName("statusCode")
    val statusCode: String? = null,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("errors")
    val errors: List<Error>? = null

)
