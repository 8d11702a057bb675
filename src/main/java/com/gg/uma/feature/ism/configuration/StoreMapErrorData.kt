/*
 * Gson-mapped store map error text: one message plus separate labels for the recoverable and
 * unrecoverable error buttons, all nullable.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class StoreMapErrorData(
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("recoverableButtonText") val recoverableButtonText: String? = null,
    @SerializedName("unRecoverableButtonText") val unRecoverableButtonText: String? = null,
)
