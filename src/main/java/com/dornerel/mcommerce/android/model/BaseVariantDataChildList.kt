/*
 * Holds one variant's identifiers, name, size, selection state and type, and copies them to and
 * from a Parcel as six consecutive fields. The constructor arguments in createFromParcel must keep
 * the order of the writes in writeToParcel.
 */
package com.dornerel.mcommerce.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseVariantDataChildList (
    @field:SerializedName("bpnId") var bpnId: String? = null,
    @field:SerializedName("upc") var upc: String? = null,
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("size") var size: String? = null,
    var isVariantSelected : Boolean = false,
    var variantType: String? = ""):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bpnId)
        parcel.writeString(upc)
        parcel.writeString(name)
        parcel.writeString(size)
        // The flag is stored as 1 or 0 and read back with any nonzero value meaning true.
        parcel.writeInt(if (isVariantSelected) 1 else 0)
        parcel.writeString(variantType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseVariantDataChildList> {
        override fun createFromParcel(parcel: Parcel): BaseVariantDataChildList {
            // Arguments are read by position: bpnId, upc, name, size, the selection int, then
            // variantType. Reordering either side swaps values silently.
            return BaseVariantDataChildList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BaseVariantDataChildList?> {
            return arrayOfNulls(size)
        }
    }

}
