package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.google.gson.annotations.SerializedName

/**
 * Response of the ERUMs cart preference update that SelectServiceTypeRepository sends when the
 * service type changes; it carries the updated profile.
 */
data class ERUMsUpdateResponse(
    @SerializedName("profile")
    val profile: ProfileResponse? = null,
)
