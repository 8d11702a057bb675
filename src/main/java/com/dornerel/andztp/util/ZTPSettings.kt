package com.dornerel.andztp.util

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.andztp.network.ZTPEnvironment

/**
 * Settings for the ZTP module, parcelable so they can be passed in an arguments bundle.
 * Parameters without default values are required.
 */
data class ZTPSettings(
        /**
         * The banner name.
         */
        val bannerName: String,

        /**
         * The globally unique identifier as string that identifies the user.
         */
        val guid: String,

        /**
         * The banner specific club card number identifier as string that identifies the user.
         */
        val clubCardNumber: String,

        /**
         * Development flag.
         */
        val isDeveloping: Boolean = false,

        /**
         * The access token.
         */
        var accessToken: String,

        /**
         * The refresh token.
         */
        val refreshToken: String,

        /**
         * Configures your environment between PROD, QA, and DEV
         */
        val envConst: Int = 0,

        /**
         * Title string.
         */
        val title: String,

        /**
         * The store id.
         */
        val storeId: String,

        /**
         * The Store Zip Code.
         */
        val storeZipCode: String,

        /**
         * The UMA flag.
         */
        var isUMA : Boolean = false,

        /**
         * Configures your Application version in ZTPSettings
         */
        var appVersion: String,

        /**
         * This is the delivery preference.
         */
        val deliveryPreference: String

) : Parcelable {

    /**
     * Derived from envConst when the instance is built; unknown values fall back to PROD.
     */
    var environment = when (envConst) {
        1 -> ZTPEnvironment.QA
        2 -> ZTPEnvironment.DEV
        else -> ZTPEnvironment.PROD
    }

    /**
     * code used when we parcelize the constructor, variables must be read as the order that they were written
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "safeway",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "safeway Pay",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

    /**
     * code used to write to the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in the parcel constructor field for field.
        // Adding a field means inserting it at the same position in both. On read, a null string
        // becomes "safeway" for the banner, "safeway Pay" for the title and empty for the rest.
        parcel.writeString(bannerName)
        parcel.writeString(guid)
        parcel.writeString(clubCardNumber)
        // Booleans travel as one byte, 1 or 0. On read, any nonzero byte counts as true.
        parcel.writeByte(if (isDeveloping) 1 else 0)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeInt(envConst)
        parcel.writeString(title)
        parcel.writeString(storeId)
        parcel.writeString(storeZipCode)
        parcel.writeByte(if (isUMA) 1 else 0)
        parcel.writeString(appVersion)
        parcel.writeString(deliveryPreference)
    }

    /**
     * 0 declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field it needs to rebuild
     * instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZTPSettings> {
        override fun createFromParcel(parcel: Parcel): ZTPSettings {
            return ZTPSettings(parcel)
        }

        override fun newArray(size: Int): Array<ZTPSettings?> {
            return arrayOfNulls(size)
        }
    }
}
