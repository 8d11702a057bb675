/*
 * Pairs a division code with its name, filled by Gson from JSON and carried between Android
 * components as a Parcelable. writeToParcel writes the code and then the name, and CREATOR reads
 * the two strings back in that order.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Division(
        @SerializedName("divisionCode")
        val divisionCode: String? = null,

        @SerializedName("divisionName")
        val divisionName: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Division> = object : Parcelable.Creator<Division> {
            // Reads must follow the order writeToParcel uses, code first and then name; changing
            // the order on either side would exchange the two fields.
            override fun createFromParcel(parcel: Parcel): Division {
                return Division(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Division?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(divisionCode)
            writeString(divisionName)
        }
    }

}
