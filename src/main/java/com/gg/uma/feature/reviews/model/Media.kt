/*
 * Gson model of a media item attached to a review, also Parcelable so it can be passed between
 * Android components. The raw uri stays private and is exposed only through url, which runs it
 * through WebUtils on every read. Parceling writes the five strings, then the video-error flag as
 * 1 or 0, and the Parcel constructor must read them back in exactly that order.
 */
package com.gg.uma.feature.reviews.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.util.WebUtils

data class Media(
    @SerializedName("uri")
    private val uri: String? = null,
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("review_id")
    val reviewId: String? = null,
    @SerializedName("id")
    val mediaId: String? = null,
    var showVideoErrorView : Boolean  = false
) : Parcelable {

    val url
        get() = WebUtils.getValidURLString(uri)

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()!=0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        parcel.writeString(caption)
        parcel.writeString(type)
        parcel.writeString(reviewId)
        parcel.writeString(mediaId)
        parcel.writeInt(if(showVideoErrorView)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable machinery finds it as the factory.
     */
    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(parcel)
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
