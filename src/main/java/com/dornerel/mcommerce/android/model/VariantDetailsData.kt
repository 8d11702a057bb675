/*
 * Pairs a variant type string with a nullable list of nullable child entries, mapped by Gson and
 * made Parcelable. writeToParcel and createFromParcel share one layout: the type string, a list
 * presence flag, the size, then for each item a presence flag followed by the item's own data. A
 * change to either side's order must be mirrored in the other.
 */
package com.dornerel.mcommerce.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VariantDetailsData(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("list")
    var list: ArrayList<BaseVariantDataChildList?>? = null
) : Parcelable {
    /**
     * Named CREATOR so Android finds it as the Parcelable factory; it reads fields in exactly the
     * order writeToParcel writes them.
     */
    companion object CREATOR : Parcelable.Creator<VariantDetailsData> {
        override fun createFromParcel(parcel: Parcel): VariantDetailsData {
            val type = parcel.readString()
            var list: ArrayList<BaseVariantDataChildList?>? = null
            // A leading flag marks whether the list was written at all
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // A 0 flag restores a null slot, so positions survive: [a, null] is written as
                    // 1, 2, 1, a's data, 0.
                    list.add(if (parcel.readInt() == 0) null else BaseVariantDataChildList.CREATOR.createFromParcel(parcel))
                }
            }
            return VariantDetailsData(type, list)
        }

        override fun newArray(size: Int): Array<VariantDetailsData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            // Copied into a local so the null check smart-casts the mutable property.
            val list = this@VariantDetailsData.list
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                for (item in list) {
                    if (item == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // Each item writes its own fields into the same parcel, directly after its
                        // flag.
                        item.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
