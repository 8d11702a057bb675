package com.gg.uma.api.model.rewards.gasstation

import android.os.Parcel
import android.os.Parcelable

/**
 * The sort block of a FuelStations page. Nothing in it is read, so it carries no fields and writes
 * nothing to a parcel.
 */
class Sort : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
	}

	class Creator : Parcelable.Creator<Sort> {
		override fun createFromParcel(source: Parcel): Sort {
			return Sort()
		}

		override fun newArray(size: Int): Array<Sort?> {
			return arrayOfNulls<Sort>(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Sort> = Creator()
	}
}
