/*
 * Gson model pairing a UserInfo name with a BirthdayDateRequest age, each null when absent.
 */
package com.dornerel.mcommerce.android.model.profile

import com.gg.uma.api.model.profile.BirthdayDateRequest
import com.google.gson.annotations.SerializedName

data class PersonalInfo(

    @SerializedName("name")
    val name: UserInfo? = null,

    @SerializedName("age")
    val age: BirthdayDateRequest? = null
)
