/*
 * One Parcelable phone-list entry that pairs a number string with a type string; both may be null.
 */
package com.gg.uma.api.model.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhonesItem(
    @SerializedName("number") val number: String? = null,
    @SerializedName("type") val type: String? = null
) : Parcelable
