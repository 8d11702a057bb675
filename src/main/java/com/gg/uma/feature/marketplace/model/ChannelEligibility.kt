/*
 * Holds which fulfilment channels are eligible. Gson reads it from JSON, and it travels between
 * Android components as a Parcelable. The parcel format keeps null apart from false, so each
 * nullable flag keeps all three of its states.
 */
package com.gg.uma.feature.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChannelEligibility(

	@field:SerializedName("delivery")
	val delivery: Boolean? = null,

	@field:SerializedName("inStore")
	val inStore: Boolean? = null,

	@field:SerializedName("pickUp")
	val pickUp: Boolean? = null,

	@field:SerializedName("shipping")
	val shipping: Boolean? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	// Each value is written as a presence flag followed by the boolean as 1 or 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (delivery==null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			dest.writeInt(if(delivery)1 else 0 )
		}
		if (inStore==null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			dest.writeInt(if(inStore)1 else 0 )
		}
		if (pickUp==null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			dest.writeInt(if(pickUp)1 else 0 )
		}
		if (shipping==null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			dest.writeInt(if(shipping)1 else 0 )
		}
	}
	companion object CREATOR : Parcelable.Creator<ChannelEligibility> {
		override fun createFromParcel(parcel: Parcel): ChannelEligibility {
			// Reads must follow writeToParcel's field order, and the value int is read only after
			// a nonzero flag. Example: delivery=true and inStore=null write 1,1,0, so delivery
			// reads back as true and inStore as null.
			return ChannelEligibility(
				if(parcel.readInt()==0)null else parcel.readInt() != 0,
				if(parcel.readInt()==0)null else parcel.readInt() != 0,
				if(parcel.readInt()==0)null else parcel.readInt() != 0,
				if(parcel.readInt()==0)null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<ChannelEligibility?> {
			return arrayOfNulls(size)
		}
	}



}
