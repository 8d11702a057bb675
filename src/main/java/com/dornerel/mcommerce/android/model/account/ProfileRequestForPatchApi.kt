/*
 * Groups optional personal, phone and business sections under the personalInfo, phone and
 * businessInfo JSON keys of a patch request.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class ProfileRequestForPatchApi(
    @SerializedName("personalInfo") var personalInfo: PersonalInfoRequest? = null,
    @SerializedName("phone") var phone: PhoneRequest? = null,
    @SerializedName("businessInfo") var businessInfo: BusinessInfoRequest? = null
)
