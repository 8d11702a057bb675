package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A person's name as the profile and address services send and take it. */
data class UserInfo(
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null
) : Serializable
