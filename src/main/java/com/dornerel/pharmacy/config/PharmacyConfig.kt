/*
 * Holds the settings handed to the pharmacy screens and makes them Parcelable by hand. The two
 * color fields default to the colors of whichever banner is current when the object is built.
 * writeToParcel and createFromParcel must write and read the same fields in the same order and
 * with the same types, or every later field is read wrongly. Each Boolean travels as an Int.
 */
package com.dornerel.pharmacy.config

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.coreui.util.Banners

data class PharmacyConfig(
    val loginState: Boolean = false,
    val analyticsPreviousPage: String? = null,
    var channel: String? = null,
    var locationSearchData: String? = null,
    var primaryCTAColor: Int = Banners.getCurrentBanner().primaryButtonColor,
    var primaryTextColor: Int = Banners.getCurrentBanner().primaryColor,
    var isUMA:Boolean = false,
    var isMarketPlaceEnabled :Boolean = false,
    val firebaseToken: String? = null,
) : Parcelable {

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Written as 1 or 0; reading treats any nonzero value as true.
        writeInt(if (loginState) 1 else 0)
        writeString(analyticsPreviousPage)
        writeString(channel)
        writeString(locationSearchData)
        writeInt(primaryCTAColor)
        writeInt(primaryTextColor)
        writeInt(if (isUMA) 1 else 0)
        writeInt(if (isMarketPlaceEnabled) 1 else 0)
        writeString(firebaseToken)
    }

    class Creator : Parcelable.Creator<PharmacyConfig> {
        override fun createFromParcel(parcel: Parcel): PharmacyConfig = with(parcel) {
            PharmacyConfig(
                loginState = readInt() != 0,
                analyticsPreviousPage = readString(),
                channel = readString(),
                locationSearchData = readString(),
                primaryCTAColor = readInt(),
                primaryTextColor = readInt(),
                isUMA = readInt() != 0,
                isMarketPlaceEnabled = readInt() != 0,
                firebaseToken = readString()
            )
        }

        /**
         * Makes an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PharmacyConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PharmacyConfig> = Creator()
    }
}
