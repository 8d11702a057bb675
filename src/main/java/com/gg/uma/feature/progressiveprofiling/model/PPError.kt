/*
 * Describes one error returned by a service call as a Gson-mapped code, message and debug message,
 * plus sub-errors that default to an empty list.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.gg.uma.feature.episodicgames.model.SubError
import com.google.gson.annotations.SerializedName

data class PPError(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("subErrors")
    val subErrors: List<SubError> = emptyList(),

    @SerializedName("debugMessage")
    val debugMessage: String? = null
)
