/*
 * Carries two nullable maps, one from integer keys to text and one from text keys to variant
 * details, and flattens them into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the same values in the same order. Any change to one side
 * has to be mirrored on the other, or every value read after the change shifts.
 */
package com.dornerel.mcommerce.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseVariantData(@field:SerializedName("testList") var testList: HashMap<Int?, String?>? = null, var variantDetails: HashMap<String?, VariantDetailsData?>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each map is written as a presence flag, then its entry count, then its entries; for
        // example testList {5:"a", null:"b"} becomes 1, 2, 1, 5, "a", 0, "b". Entry order follows
        // HashMap iteration, which reading does not depend on.
        testList?.let { map ->
            parcel.writeInt(1) // Write a flag indicating that testList is not null
            parcel.writeInt(map.size)
            map.forEach { (key, value) ->
                if (key != null) {
                    parcel.writeInt(1) // Write a flag indicating that key is not null
                    parcel.writeInt(key)
                } else {
                    parcel.writeInt(0) // Write a flag indicating that key is null
                }
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0) // Write a flag indicating that testList is null
        // variantDetails follows directly after testList. Its string keys go through writeString,
        // which takes null. Each value is preceded by 1 or 0, so a null value costs one int.
        variantDetails?.let { map ->
            parcel.writeInt(1) // Write a flag indicating that variantDetails is not null
            parcel.writeInt(map.size)
            map.forEach { (key, value) ->
                parcel.writeString(key)
                value?.let { details ->
                    parcel.writeInt(1)

                    // The details object writes its own fields inline into this same parcel, so
                    // reading must hand the parcel to VariantDetailsData.CREATOR at exactly this
                    // point.
                    details.writeToParcel(parcel, flags)

                } ?: parcel.writeInt(0)

            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseVariantData> {
        override fun createFromParcel(parcel: Parcel): BaseVariantData {
            // Reads mirror the write order: testList's flag, size and entries come first, then
            // those of variantDetails.
            val map = if (parcel.readInt() == 0) {
                null // Map is null
            } else {
                val size = parcel.readInt()
                val resultMap = HashMap<Int?, String?>(size)
                repeat(size) {
                    // The key flag decides whether an int key follows; skipping this check would
                    // misalign every later read.
                    val key =  if (parcel.readInt() == 0) null else parcel.readInt()
                    val value = parcel.readString()
                    resultMap[key] = value
                }

                resultMap
            }
            val mapList: HashMap<String?, VariantDetailsData?>?

            if (parcel.readInt() == 0) {
                mapList = null
            } else {
                val variantCount = parcel.readInt()
                val variantMap = HashMap<String?, VariantDetailsData?>(variantCount)
                repeat(variantCount) {
                    val key = parcel.readString()
                    val value = if (parcel.readInt() == 0) null else  VariantDetailsData.CREATOR.createFromParcel(parcel)
                    variantMap[key] = value
                }

                mapList = variantMap
            }


            return BaseVariantData(map, mapList)
        }

        override fun newArray(size: Int): Array<BaseVariantData?> {
            return arrayOfNulls(size)
        }
    }
}
