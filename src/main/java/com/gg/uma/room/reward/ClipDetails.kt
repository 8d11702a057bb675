/*
 * Holds a reward's clipped and redeemed offer lists and counts, filled by Gson from the matching
 * JSON keys, and passes them between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in one fixed order: the two string lists, then
 * each count's flag and value.
 */
package com.gg.uma.room.reward

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClipDetails(
	@SerializedName("redeemed")
    var redeemed: MutableList<String>? = null,

	@SerializedName("clipped")
    var clipped: MutableList<String>? = null,

	@SerializedName("redeemedCount")
    var redeemedCount: Int? = null,

	@SerializedName("clippedCount")
    var clippedCount: Int? = null,

	@SerializedName("totalClippedCount")
    var totalClippedCount: Int? = null,

	@SerializedName("multiClipLimit")
    var multiClipLimit: Int? = null
) : Parcelable {

	// Each nullable count is written as a presence flag (0 = null, 1 = present) followed by its value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// createFromParcel reads in exactly this sequence, so adding or moving a field here needs
		// the same change there.
		parcel.writeStringList(redeemed)
		parcel.writeStringList(clipped)
		if (redeemedCount == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			redeemedCount?.let { parcel.writeInt(it) };
		}
		if (clippedCount == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			clippedCount?.let { parcel.writeInt(it) };
		}
		if (totalClippedCount == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			totalClippedCount?.let { parcel.writeInt(it) };
		}
		if (multiClipLimit == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			multiClipLimit?.let { parcel.writeInt(it) };
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ClipDetails> {
		override fun createFromParcel(parcel: Parcel): ClipDetails {
			// Arguments run left to right, so each flag is read before its value: a redeemedCount
			// of 5, written as 1 then 5, reads back as 5, while a lone 0 gives null.
			return ClipDetails(
				parcel.createStringArrayList(),parcel.createStringArrayList(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<ClipDetails?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ClipDetails> = Creator()
	}
}
