/*
 * Wraps an optional Name under the "name" key, giving Profile its nested personal-info object.
 */
package com.gg.uma.api.model.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalInfo(
    @SerializedName("name") val name: Name? = null
) : Parcelable
