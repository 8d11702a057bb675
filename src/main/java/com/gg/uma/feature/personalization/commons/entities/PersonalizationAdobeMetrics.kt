package com.gg.uma.feature.personalization.commons.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The analytics values that a personalization response carries along with its content: the
 * experiment the user is in (msgExperiment) and the model metrics, passed on to analytics.
 */
data class PersonalizationAdobeMetrics(
    @SerializedName("metricA") val metricA: String? = null,
    @SerializedName("metricC") val metricC: String? = null,
    @SerializedName("msgExperiment") val msgExperiment: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The fields are written in the order createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(metricA)
        parcel.writeString(metricC)
        parcel.writeString(msgExperiment)
    }

    companion object CREATOR : Parcelable.Creator<PersonalizationAdobeMetrics> {
        override fun createFromParcel(parcel: Parcel): PersonalizationAdobeMetrics =
            PersonalizationAdobeMetrics(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<PersonalizationAdobeMetrics?> = arrayOfNulls(size)
    }
}
