/*
 * Gson body holding one consent string, a var so callers can set it later.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class InvitationRequest (

    @SerializedName("consent")
    var consent: String? = null
)
