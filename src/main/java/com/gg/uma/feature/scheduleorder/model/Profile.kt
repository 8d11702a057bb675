/*
 * Holds a customer profile mapped by Gson (name, phone, email and text-me choice), with each part
 * left null when the JSON omits it.
 */
package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName
import com.gg.uma.api.model.profile.Name
import com.dornerel.mcommerce.android.model.account.Phone

data class Profile(
    @SerializedName("name") var name: Name? = null,
    @SerializedName("phone") var phone: Phone? = null,
    @SerializedName("email") var email: Email? = null,
    @SerializedName("textMe") var textMe: TextMe? = null
)
