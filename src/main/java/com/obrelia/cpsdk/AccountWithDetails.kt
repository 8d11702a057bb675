/*
 * Carries an account record and its nested detail objects across Android Parcel boundaries.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so reordering or adding a field means changing both sides together. Each
 * nested object is written by its own writeToParcel and rebuilt by its own CREATOR, so its layout
 * must match too.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

data class AccountWithDetails(
	var accountStatusDesc: String?,
	var type: String?,
	var accountStatus: String?,
	var fdAccountID: String?,
	var genericFlags: GenericFlags?,
	var userIdentificationDetails: UserIdentificationDetails?,
	var userAddressDetails: UserAddressDetails?,
	var userDetails: UserDetails?,
	var genericCodes: GenericCodes?,
	var reportingFields: ReportingFields?,
	var sqnA: List<SqnA>?,
	var userPhone: List<UserPhone>?,
	var accountValidationDetails: List<AccountValidationDetails>?
) : Parcelable {

	/**
	 * Returns 0, declaring no special contents such as file descriptors.
	 */
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(accountStatusDesc)
			writeString(type)
			writeString(accountStatus)
			writeString(fdAccountID)

			// Each nullable object or list is preceded by a presence flag: 0 = null, 1 = present
			genericFlags?.let {
				writeInt(1)
				it.writeToParcel(parcel, flags)
			} ?: writeInt(0)

			userIdentificationDetails?.let {
				writeInt(1)
				it.writeToParcel(parcel, flags)
			} ?: writeInt(0)

			userAddressDetails?.let {
				writeInt(1)
				it.writeToParcel(parcel, flags)
			} ?: writeInt(0)

			userDetails?.let {
				writeInt(1)
				it.writeToParcel(parcel, flags)
			} ?: writeInt(0)

			genericCodes?.let {
				writeInt(1)
				it.writeToParcel(parcel, flags)
			} ?: writeInt(0)

			reportingFields?.let {
				writeInt(1)
				it.writeToParcel(parcel, flags)

			} ?: writeInt(0)

			// Lists write their size after the presence flag, then each element in order, so an
			// empty list writes 1, then 0, and nothing more.
			sqnA?.let {
				writeInt(1)
				writeInt(it.size)
				it.forEach { r -> r.writeToParcel(parcel, flags) }

			} ?: writeInt(0)

			userPhone?.let {
				writeInt(1)
				writeInt(it.size)
				it.forEach { r -> r.writeToParcel(parcel, flags) }

			} ?: writeInt(0)

			accountValidationDetails?.let {
				writeInt(1)
				writeInt(it.size)
				it.forEach { r -> r.writeToParcel(parcel, flags) }

			} ?: writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<AccountWithDetails> {
		override fun createFromParcel(parcel: Parcel): AccountWithDetails {
			return with(parcel) {
				// Kotlin evaluates constructor arguments left to right, so each presence flag is
				// read just before its value, and for lists before the size. With a stored size of
				// 0, 1..0 is an empty range, so an empty list comes back as an empty list, not as
				// null.
				AccountWithDetails(
					readString(),
					readString(),
					readString(),
					readString(),
					if (readInt() == 0) null else GenericFlags.CREATOR.createFromParcel(parcel),
					if (readInt() == 0) null else UserIdentificationDetails.CREATOR.createFromParcel(parcel),
					if (readInt() == 0) null else UserAddressDetails.CREATOR.createFromParcel(parcel),
					if (readInt() == 0) null else UserDetails.CREATOR.createFromParcel(parcel),
					if (readInt() == 0) null else GenericCodes.CREATOR.createFromParcel(parcel),
					if (readInt() == 0) null else ReportingFields.CREATOR.createFromParcel(parcel),
					if (readInt() == 0) null else (1..readInt()).map { SqnA.CREATOR.createFromParcel(parcel) },
					if (readInt() == 0) null else (1..readInt()).map { UserPhone.CREATOR.createFromParcel(parcel) },
					if (readInt() == 0) null else (1..readInt()).map { AccountValidationDetails.CREATOR.createFromParcel(parcel) })
			}
		}

		/**
		 * Gives an all-null array of the requested length, as Parcelable.Creator requires.
		 */
		override fun newArray(size: Int) = arrayOfNulls<AccountWithDetails>(size)
	}
}
