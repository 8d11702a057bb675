/*
 * Holds inventory text for the delivery, in-store and pickup channels. Gson parses it, and it is
 * parcelled as three nullable strings.
 */
package com.gg.uma.feature.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChannelInventory(
	@field:SerializedName("delivery")
	val delivery: String? = null,

	@field:SerializedName("instore")
	val instore: String? = null,

	@field:SerializedName("pickup")
	val pickup: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(delivery)
		parcel.writeString(instore)
		parcel.writeString(pickup)
	}

	companion object CREATOR : Parcelable.Creator<ChannelInventory> {
		override fun createFromParcel(parcel: Parcel): ChannelInventory {
			// Must read in the same order writeToParcel writes, or delivery, instore and pickup
			// values would swap.
			return ChannelInventory(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ChannelInventory?> {
			return arrayOfNulls(size)
		}
	}
}
