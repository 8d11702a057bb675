/*
 * One Parcelable entry of a profile's email list, holding its string under JSON key "text".
 */
package com.gg.uma.api.model.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailsItem(
    @SerializedName("text") val text: String? = null
) : Parcelable
