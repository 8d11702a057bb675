/*
 * Gson-serialized body pairing a Name with an Age; Gson's default settings leave null fields out
 * of the JSON.
 */
package com.dornerel.mcommerce.android.model.account

import com.gg.uma.api.model.profile.Name
import com.google.gson.annotations.SerializedName

data class PersonalInfoRequest(
        @SerializedName("name")
        var name: Name? = null,

        @SerializedName("age")
        var age: Age? = null
)
