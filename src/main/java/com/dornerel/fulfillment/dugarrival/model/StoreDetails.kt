/*
 * Pairs an optional Store with its ID and parcels them together, embedding the store's fields
 * inline rather than as a separate Parcelable object.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoreDetails(
		@SerializedName("store")
		val store: Store? = null,
		@SerializedName("storeId")
		val storeId: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A leading int marks whether a store follows
		if (store == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// Writes the store's eight strings straight into this parcel, so they sit between the
			// flag and storeId.
			this.store.writeToParcel(dest, flags);
		}
		dest.writeString(this.storeId)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StoreDetails> = object : Parcelable.Creator<StoreDetails> {

			override fun createFromParcel(source: Parcel): StoreDetails {
				// Only 0 means absent; any other flag makes the eight store strings be read before
				// storeId.
				val store = if (source.readInt() == 0) null else Store.CREATOR.createFromParcel(source)
				val storeId = source.readString()
				return StoreDetails(store, storeId)
			}

			override fun newArray(size: Int): Array<StoreDetails?> {
				return arrayOfNulls(size)
			}
		}
	}
}
