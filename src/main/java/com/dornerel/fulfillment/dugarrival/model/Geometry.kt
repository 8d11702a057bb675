/*
 * Carries coordinates nested three lists deep, plus a type string, filled by Gson and passed
 * through Android Parcels. writeToParcel flattens the nesting by putting each list's size before
 * its elements. The private constructor rebuilds the lists by reading those sizes back in the same
 * order, so the two must change together.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("coordinates")
    val coordinates: List<List<List<Double>>>? = null,
    @SerializedName("type")
    val type: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel): Geometry {
            return Geometry(parcel)
        }

        override fun newArray(size: Int): Array<Geometry?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
            coordinates = if(parcel.readInt() != 0) {
                val coordinates = mutableListOf<List<List<Double>>>()

                // The range end is read once when the range is built, so each count is consumed
                // before its elements; the loop variables themselves are unused.
                for (outerList in 0 until parcel.readInt()) {
                    val innerList = mutableListOf<List<Double>>()

                    for (subList in 0 until parcel.readInt()) {
                        val doubles = mutableListOf<Double>()

                        for (item in 0 until parcel.readInt()) {
                            doubles.add(parcel.readDouble())
                        }

                        innerList.add(doubles)
                    }

                    coordinates.add(innerList)
                }

                coordinates
            } else {
                null
            },
            type = parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(coordinates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            // For [[[1.0, 2.0]]] the values written are 1, 1, 1, 2, 1.0 and 2.0, then the type
            // string.
            parcel.writeInt(coordinates.size)

            coordinates.forEach {outerList ->
                parcel.writeInt(outerList.size)

                outerList.forEach {subList ->
                    parcel.writeInt(subList.size)

                    subList.forEach {double ->
                        parcel.writeDouble(double)
                    }
                }
            }
        }

        // type is written last, matching its read after the whole coordinates block in the
        // constructor.
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
}
