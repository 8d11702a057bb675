/*
 * Holds a postal address made of six optional strings, filled from JSON by Gson through the
 * SerializedName keys, and passes it through an Android Parcel. writeToParcel and Creator must use
 * the same field order, and CREATOR is the static field the Parcelable framework looks up.
 */
package com.gg.uma.api.model.rewards.gasstation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Address (
	@SerializedName("zipcode") val zipcode : String? = null,
	@SerializedName("country") val country : String? = null,
	@SerializedName("city") val city : String? = null,
	@SerializedName("state") val state : String? = null,
	@SerializedName("line2") val line2 : String? = null,
	@SerializedName("line1") val line1 : String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.zipcode)
		dest.writeString(this.country)
		dest.writeString(this.city)
		dest.writeString(this.state)
		dest.writeString(this.line2)
		dest.writeString(this.line1)
	}

	 class Creator : Parcelable.Creator<Address> {
		/**
		 * Arguments are positional, so each readString fills the parameter written at the same
		 * step; changing the order on either side would swap fields such as line1 and line2.
		 */
		override fun createFromParcel(source: Parcel): Address {
			return Address(
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString()
			)
		}

		override fun newArray(size: Int): Array<Address?> {
			return arrayOfNulls<Address>(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Address> = Creator()
	}
}
