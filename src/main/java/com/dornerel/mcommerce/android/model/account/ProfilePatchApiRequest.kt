/*
 * Pairs an optional email part and an optional phone part in one patch request body.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class ProfilePatchApiRequest(
    @SerializedName("email") var email : EmailRequestForPatch? = null,
    @SerializedName("phone") var phone : PhoneRequestForPatch? = null
)
