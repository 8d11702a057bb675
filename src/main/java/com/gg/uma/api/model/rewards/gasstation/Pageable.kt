package com.gg.uma.api.model.rewards.gasstation

import android.os.Parcel
import android.os.Parcelable

/**
 * The pageable block of a FuelStations page. Nothing in it is read, so it carries no fields and writes
 * nothing to a parcel.
 */
class Pageable : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
	}

	class Creator : Parcelable.Creator<Pageable> {
		override fun createFromParcel(source: Parcel): Pageable {
			return Pageable()
		}

		override fun newArray(size: Int): Array<Pageable?> {
			return arrayOfNulls<Pageable>(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Pageable> = Creator()
	}
}
