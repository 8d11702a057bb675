/*
 * Top-level profile parsed by Gson and passed as a Parcelable. Each list, and every element inside
 * it, may be null, so readers must check both levels.
 */
package com.gg.uma.api.model.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Profile(
    @SerializedName("emails") val emails: List<EmailsItem?>? = null,
    @SerializedName("personalInfo") val personalInfo: PersonalInfo? = null,
    @SerializedName("phones") val phones: List<PhonesItem?>? = null
) : Parcelable
