/*
 * Holds a fuel brand's id and name, filled from JSON by Gson and passed through an Android Parcel
 * as two strings in a fixed order.
 */
package com.gg.uma.api.model.rewards.gasstation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Brand (
	@SerializedName("brandId") val brandId : String? = null,
	@SerializedName("name") val name : String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.brandId)
		dest.writeString(this.name)
	}

	class Creator : Parcelable.Creator<Brand> {
		/**
		 * Reads brandId first and name second, the same order writeToParcel used.
		 */
		override fun createFromParcel(source: Parcel): Brand {
			return Brand(
				source.readString(),
				source.readString(),
			)
		}

		override fun newArray(size: Int): Array<Brand?> {
			return arrayOfNulls<Brand>(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Brand> = Creator()
	}
}
