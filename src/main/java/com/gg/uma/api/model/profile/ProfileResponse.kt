/*
 * Holds a profile payload mapped from the JSON keys profile, header and multiAddressEnabled, and
 * is Parcelable so it can be passed between Android components.
 */
package com.gg.uma.api.model.profile

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ProfileResponse(
    @SerializedName(value = "profile")
    val profile: Profile? = null,

    @SerializedName(value = "header")
    val header: Header? = null,

    @SerializedName(value = "multiAddressEnabled")
    val multiAddressEnabled: Boolean? = null,

) : Parcelable
