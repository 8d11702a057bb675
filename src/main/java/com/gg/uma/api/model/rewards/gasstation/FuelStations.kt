/*
 * Holds one page of gas station results, with paging counters, flags and a list of GasStation
 * items, parsed by Gson and passed through an Android Parcel. Each nullable field is written as an
 * int presence flag (0 for null, 1 for set), followed by its value when set, and Creator reads the
 * same flags and values in the same order. Nested Pageable, Sort and GasStation objects write
 * themselves inline and are read back through their own CREATOR fields. The stream has no
 * per-field tags, so any change to field order must be made on both sides.
 */
package com.gg.uma.api.model.rewards.gasstation

import android.os.Parcel
import android.os.Parcelable

import com.gg.uma.room.gasstation.GasStation
import com.google.gson.annotations.SerializedName

data class FuelStations (
	@SerializedName("number") val number : Int? = null,
	@SerializedName("last") val last : Boolean? = null,
	@SerializedName("size") val size : Int? = null,
	@SerializedName("numberOfElements") val numberOfElements : Int? = null,
	@SerializedName("totalPages") val totalPages : Int? = null,
	@SerializedName("pageable") val pageable : Pageable? = null,
	@SerializedName("sort") val sort : Sort? = null,
	@SerializedName("content") val content : List<GasStation?>? = null,
	@SerializedName("first") val first : Boolean? = null,
	@SerializedName("totalElements") val totalElements : Int? = null,
	@SerializedName("empty") val empty : Boolean? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (number == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(number)
		}
		if (last == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// Booleans are written as ints, 1 for true and 0 for false; the reader turns any
			// nonzero value back into true.
			dest.writeInt(if (last) 1 else 0)
		}
		if (size == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(size)
		}
		if (numberOfElements == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(numberOfElements)
		}
		if (totalPages == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(totalPages)
		}
		if (pageable == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			pageable.writeToParcel(dest, flags)
		}
		if (sort == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			sort.writeToParcel(dest, flags)
		}
		if (content == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The list is written as its length, then a presence flag for each slot, plus the
			// GasStation data when the slot is set; for example, a two-item list [station, null]
			// becomes 1, 2, 1, <station>, 0.
			dest.writeInt(content.size)
			for (i in content) {
				if (i == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					i.writeToParcel(dest, flags)
				}
			}
		}
		if (first == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (first) 1 else 0)
		}
		if (totalElements == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(totalElements)
		}
		if (empty == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (empty) 1 else 0)
		}
	}

	 class Creator : Parcelable.Creator<FuelStations> {
		override fun createFromParcel(source: Parcel): FuelStations {
			return FuelStations(
				number = if (source.readInt() == 0) null else source.readInt(),
				last = if (source.readInt() == 0) null else source.readInt() != 0,
				size = if (source.readInt() == 0) null else source.readInt(),
				numberOfElements = if (source.readInt() == 0) null else source.readInt(),
				totalPages = if (source.readInt() == 0) null else source.readInt(),
				pageable = if (source.readInt() == 0) null else Pageable.CREATOR.createFromParcel(source),
				sort = if (source.readInt() == 0) null else Sort.CREATOR.createFromParcel(source),
				content = if (source.readInt() == 0) null else mutableListOf<GasStation?>().apply {
					// The count read here sets how many slots follow, and null slots are kept so
					// each item stays in its original position.
					repeat(source.readInt()) {
						add(if (source.readInt() == 0) null else GasStation.CREATOR.createFromParcel(source))
					}
				},
				first = if (source.readInt() == 0) null else source.readInt() != 0,
				totalElements = if (source.readInt() == 0) null else source.readInt(),
				empty = if (source.readInt() == 0) null else source.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<FuelStations?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FuelStations> = Creator()
	}
}
