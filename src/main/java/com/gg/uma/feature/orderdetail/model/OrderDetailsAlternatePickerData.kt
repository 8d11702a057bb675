/*
 * Carries an alternate person's first name, last name, email and phone, mapped from JSON keys by
 * Gson and passed between Android components as a Parcelable.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDetailsAlternatePickerData(
	@SerializedName("altFirstName")
	val altFirstName: String? = null,

	@SerializedName("altLastName")
	val altLastName: String? = null,

	@SerializedName("altEmail")
	val altEmail: String? = null,

	@SerializedName("altPhone")
	val altPhone: String? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<OrderDetailsAlternatePickerData> {
			override fun createFromParcel(parcel: Parcel) = OrderDetailsAlternatePickerData(parcel)

			override fun newArray(size: Int): Array<OrderDetailsAlternatePickerData?> = arrayOfNulls(size)
		}
	}

	/**
	 * Reads the four strings in the same order writeToParcel writes them; a mismatch would shift
	 * values into the wrong fields.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(altFirstName)
		parcel.writeString(altLastName)
		parcel.writeString(altEmail)
		parcel.writeString(altPhone)
	}

	override fun describeContents(): Int {
		return 0
	}
}
