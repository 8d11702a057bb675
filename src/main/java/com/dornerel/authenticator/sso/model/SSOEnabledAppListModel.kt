/*
 * Gson model mapping the JSON key "android" to a nullable packages list.
 */
package com.dornerel.authenticator.sso.model

import com.google.gson.annotations.SerializedName

data class SSOEnabledAppListModel(
        @SerializedName("android") val packages: List<String>? = null
)
