/*
 * Carries eight nullable string fields describing a slot, each mapped by Gson from the JSON key of
 * the same name, and moves them through an Android Parcel. writeToParcel and CREATOR must agree on
 * field order because the parcel stores values by position, without names.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SlotInfo(
		@SerializedName("deliveryDate")
		val deliveryDate: String? = null,
		@SerializedName("editingCutOffDate")
		val editingCutOffDate: String? = null,
		@SerializedName("endTime")
		val endTime: String? = null,
		@SerializedName("shiftNumber")
		val shiftNumber: String? = null,
		@SerializedName("slotId")
		val slotId: String? = null,
		@SerializedName("slotType")
		val slotType: String? = null,
		@SerializedName("startTime")
		val startTime: String? = null,
		@SerializedName("timeZone")
		val timeZone: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.deliveryDate)
		dest.writeString(this.editingCutOffDate)
		dest.writeString(this.endTime)
		dest.writeString(this.shiftNumber)
		dest.writeString(this.slotId)
		dest.writeString(this.slotType)
		dest.writeString(this.startTime)
		dest.writeString(this.timeZone)
	}

	companion object {
		@JvmField
		val CREATOR: android.os.Parcelable.Creator<SlotInfo> = object : Parcelable.Creator<SlotInfo> {
			override fun createFromParcel(source: Parcel): SlotInfo {
				// Positional reads fill constructor parameters in declaration order, which matches
				// the write order from deliveryDate to timeZone, and a null written by writeString
				// comes back as null.
				val item =  SlotInfo(source.readString(),source.readString(),source.readString(),source.readString(),source.readString(),source.readString(),source.readString(),source.readString())
				return item
			}

			override fun newArray(size: Int): Array<SlotInfo?> {
				return arrayOfNulls(size)
			}
		}
	}
}
