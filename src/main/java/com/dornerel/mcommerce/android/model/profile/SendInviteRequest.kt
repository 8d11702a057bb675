/*
 * Gson request body carrying a user id and a nickname.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

/**
 * fName is sent under the JSON key "nickName", and both fields are mutable.
 */
data class SendInviteRequest(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("nickName")
    var fName: String? = null
)
