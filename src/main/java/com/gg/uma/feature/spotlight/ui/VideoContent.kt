/*
 * Describes the video ad shown with a horizontal spotlight. Gson maps it from JSON through the
 * SerializedName keys, and it travels as a Parcelable. The nine nullable strings of the primary
 * constructor are parcelled one after another in declaration order, and the Parcel constructor
 * reads them back in that same order, so the two lists must change together. videoAdTitle sits
 * outside the constructor, so equals, hashCode, toString and copy ignore it, and a copy has it
 * null.
 */
package com.gg.uma.feature.spotlight.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON key campId fills campaignId, and the other keys match their property names.
 */
data class VideoContent(@SerializedName("campId")
                        val campaignId: String? = null,

                        @SerializedName("videoCaptionFile")
                        val videoCaptionFile: String? = null,

                        @SerializedName("videoAltText")
                        val videoAltText: String? = null,

                        @SerializedName("borderColor")
                        val borderColor: String? = null,

                        @SerializedName("videoOptionalRedirectUrlApp")
                        val videoOptionalRedirectUrlApp: String? = null,

                        @SerializedName("videoMediaFiles")
                        val videoMediaFiles: String? = null,

                        @SerializedName("orientation")
                        val orientation: String? = null,

                        @SerializedName("backgroundVideo")
                        val backgroundVideo: String? = null,

                        @SerializedName("xmlVideoVAST")
                        val xmlVideoVAST: String? = null): Parcelable {

    /**
     * No presence flags are needed, because writeString accepts null and readString returns it, so
     * null fields come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        parcel.writeString(videoCaptionFile)
        parcel.writeString(videoAltText)
        parcel.writeString(borderColor)
        parcel.writeString(videoOptionalRedirectUrlApp)
        parcel.writeString(videoMediaFiles)
        parcel.writeString(orientation)
        parcel.writeString(backgroundVideo)
        // Written last, so a new field goes after it here and is read at the same position in the
        // Parcel constructor.
        parcel.writeString(xmlVideoVAST)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoContent> {
        override fun createFromParcel(parcel: Parcel): VideoContent {
            return VideoContent(parcel)
        }

        override fun newArray(size: Int): Array<VideoContent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Title shown above a horizontal spotlight video ad, read from the response. It is not
     * parcelled, so a model rebuilt from a parcel has none.
     */
    @SerializedName("videoAdTitle")
    val videoAdTitle: String? = null
}
