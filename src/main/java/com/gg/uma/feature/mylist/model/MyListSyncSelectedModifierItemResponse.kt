/*
 * Carries a selected item's upcId and name, with Gson names matching the property names, and can
 * be passed between Android components as a Parcelable.
 */
package com.gg.uma.feature.mylist.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyListSyncSelectedModifierItemResponse(
    @SerializedName("upcId") val upcId: String? = null, @SerializedName("name") val name: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyListSyncSelectedModifierItemResponse> =
            object : Parcelable.Creator<MyListSyncSelectedModifierItemResponse> {
                // Reads two strings in the order writeToParcel wrote them, first upcId and then
                // name; either may come back null.
                override fun createFromParcel(parcel: Parcel): MyListSyncSelectedModifierItemResponse {
                    return MyListSyncSelectedModifierItemResponse(
                        parcel.readString(), parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<MyListSyncSelectedModifierItemResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel; swapping either side would swap upcId and name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(upcId)
        parcel.writeString(name)
    }

}
