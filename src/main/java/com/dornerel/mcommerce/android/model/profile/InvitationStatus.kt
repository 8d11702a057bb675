/*
 * Gson model with one mutable invitationStatus string, null until set or parsed.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class InvitationStatus (
    @SerializedName("invitationStatus")
    var invitationStatus: String? = null
)
