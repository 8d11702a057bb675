/*
 * Gson maps the JSON keys AppVersion, Banner, Store and env to these nullable properties; any key
 * missing from the JSON leaves its property null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("AppVersion") var AppVersion: String? = null,
    @SerializedName("Banner") var Banner: String? = null,
    @SerializedName("Store") var Store: String? = null,
    @SerializedName("env") var env: String? = null,
)
