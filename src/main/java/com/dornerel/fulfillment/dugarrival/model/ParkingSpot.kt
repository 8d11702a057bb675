/*
 * Holds a coordinate pair as nullable strings that Gson fills from the "lat" and "lng" keys, and
 * writes it to an Android Parcel for passing between components.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ParkingSpot(
		@SerializedName("lat")
		val lat: String? = null,
		@SerializedName("lng")
		val lng: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.lat)
		dest.writeString(this.lng)
	}

	companion object {
		@JvmField
		val CREATOR: android.os.Parcelable.Creator<ParkingSpot> = object : Parcelable.Creator<ParkingSpot> {
			override fun createFromParcel(source: Parcel): ParkingSpot {
				// Reads in the same order writeToParcel writes, so reordering either side silently
				// swaps lat and lng.
				val item = ParkingSpot(source.readString(),source.readString())
				return item
			}

			override fun newArray(size: Int): Array<ParkingSpot?> {
				return arrayOfNulls(size)
			}
		}
	}
}
