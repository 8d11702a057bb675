/*
 * Gson-mapped error entry whose code, message and field name each stay null when the JSON key is
 * absent.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class Error(

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("fieldName")
    var fieldName: String? = null
)
