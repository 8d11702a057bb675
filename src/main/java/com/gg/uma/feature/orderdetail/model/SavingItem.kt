/*
 * Holds one savings category name and amount parsed by Gson. It carries them across Android
 * components as a Parcelable, whose writer and CREATOR must use the same field sequence.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SavingItem(

    @SerializedName("savingsCategoryName")
    val savingsCategoryName: String? = null,

    @SerializedName("savingsAmount")
    val savingsAmount: Double? = null
): Parcelable
{
    // Reads the fields back in the order written by writeToParcel; the amount carries a 0/1 presence flag.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavingItem> {
            override fun createFromParcel(parcel: Parcel): SavingItem {
                return SavingItem(
                    savingsCategoryName = parcel.readString(),
                    savingsAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<SavingItem?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    // Writes the name first and the flagged amount second, matching the order in which
    // createFromParcel reads them.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(savingsCategoryName)
        if (savingsAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(savingsAmount)
        }
    }
}
