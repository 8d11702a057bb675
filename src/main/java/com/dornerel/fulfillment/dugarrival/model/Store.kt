/*
 * Holds a store's address, phone, coordinates and last pickup hour as nullable strings parsed by
 * Gson, and serializes them to an Android Parcel. StoreDetails nests it by calling writeToParcel
 * and Store.CREATOR directly, so this class's write and read order also sets the layout inside a
 * StoreDetails parcel.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Store(
		@SerializedName("addressLine1")
		val addressLine1: String? = null,
		@SerializedName("city")
		val city: String? = null,
		@SerializedName("lastPickupHour")
		val lastPickupHour: String? = null,
		@SerializedName("lat")
		val lat: String? = null,
		@SerializedName("lng")
		val lng: String? = null,
		@SerializedName("phone")
		val phone: String? = null,
		@SerializedName("state")
		val state: String? = null,
		@SerializedName("zip")
		val zip: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Eight strings are written with no count or tags, so the reader must consume exactly
		// eight in this order or every later value in the parcel shifts.
		dest.writeString(this.addressLine1)
		dest.writeString(this.city)
		dest.writeString(this.lastPickupHour)
		dest.writeString(this.lat)
		dest.writeString(this.lng)
		dest.writeString(this.phone)
		dest.writeString(this.state)
		dest.writeString(this.zip)
	}

	companion object {
		@JvmField
		val CREATOR: android.os.Parcelable.Creator<Store> = object : Parcelable.Creator<Store> {
			override fun createFromParcel(source: Parcel): Store {
				val item = Store(source.readString(),source.readString(),source.readString(),source.readString(),source.readString(),
						source.readString(),source.readString(),source.readString())
				return item
			}

			override fun newArray(size: Int): Array<Store?> {
				return arrayOfNulls(size)
			}
		}
	}
}
