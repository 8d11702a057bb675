/*
 * Holds one error log entry in which every field may be null. Gson writes each field under the
 * capitalized key in its annotation. Banner falls back to a fixed constant when the caller leaves
 * it out.
 */
package com.dornerel.mcommerce.android.nwhandler.baseModel

import com.google.gson.annotations.SerializedName

data class AppDErrorLogs(@SerializedName("Page")
                         val page: String?,
                         @SerializedName("Banner")
                         val banner: String? = "obdaria",
                         @SerializedName("ErrorType")
                         val errorType: String?,
                         @SerializedName("Medium")
                         val medium: String?,
                         @SerializedName("ErrorCode")
                         val errorCode: String?,
                         @SerializedName("ErrorDescription")
                         val errorDescription: String?,
                         @SerializedName("ErrorMessage")
                         val errorMessage: String?,
                         @SerializedName("API")
                         val api: String?,
                         @SerializedName("DebugInfo")
                         val debugInfo: String?)
