/*
 * Parcelable first-name and last-name pair nested inside PersonalInfo; either part stays null when
 * the JSON omits it.
 */
package com.gg.uma.api.model.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Name(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null
) : Parcelable
