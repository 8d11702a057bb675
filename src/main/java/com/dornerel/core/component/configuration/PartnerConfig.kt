/*
 * Carries a partner page URL plus optional authentication, token, toolbar and navigation settings,
 * and turns them into an Android Parcel and back. writeToParcel writes the fields in a fixed
 * order, the private Parcel constructor reads them in that same order, and CREATOR wraps that
 * constructor so Android can rebuild the object.
 */
package com.dornerel.core.component.configuration

import android.os.Parcel
import android.os.Parcelable

data class PartnerConfig(
    val url: String,
    val isAuthenticationRequired: Boolean = false,
    val partnerCredentials: PartnerCredentials? = null,
    val tokenFormat: String? = null,
    val toolbarColor: Int = -1,
    val vendor: String? = null,
    val token: String? = null,
    val navigationConfig: NavigationConfig? = null,
    val isFromChangePlan: Boolean = false,
    val isFromFpSheer: Boolean = false,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or adding a field on one
     * side only shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        url = parcel.readString()!!,
        isAuthenticationRequired = parcel.readInt() != 0,
        partnerCredentials = parcel.readInt().let {
            // A leading int flag tells whether nested credentials follow: 1 means their two
            // strings come next, and 0 means nothing more was written and the value stays null.
            if (it != 0) PartnerCredentials.CREATOR.createFromParcel(parcel) else null
        },
        tokenFormat = parcel.readString(),
        toolbarColor = parcel.readInt(),
        vendor = parcel.readString(),
        token = parcel.readString(),
        navigationConfig = parcel.readValue(PartnerConfig::class.java.classLoader)
                as NavigationConfig?,
        isFromChangePlan = parcel.readInt() != 0,
        isFromFpSheer = parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero int
        // as true.
        parcel.writeInt(if (isAuthenticationRequired) 1 else 0)
        partnerCredentials.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(tokenFormat)
        parcel.writeInt(toolbarColor)
        parcel.writeString(vendor)
        parcel.writeString(token)
        // writeValue records the value's type along with it, so readValue can rebuild it with
        // PartnerConfig's class loader, or return null.
        parcel.writeValue(navigationConfig)
        parcel.writeInt(if (isFromChangePlan) 1 else 0)
        parcel.writeInt(if (isFromFpSheer) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerConfig> = object : Parcelable.Creator<PartnerConfig> {
            override fun createFromParcel(p: Parcel) : PartnerConfig {
                return PartnerConfig(p)
            }
            override fun newArray(size: Int): Array<PartnerConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
