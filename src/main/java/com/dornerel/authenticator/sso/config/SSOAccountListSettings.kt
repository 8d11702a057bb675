/*
 * Holds the settings for the SSO account list screen and carries them across a Parcel. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR restores
 * instances through that constructor.
 */
package com.dornerel.authenticator.sso.config

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.coreui.util.Banners

data class SSOAccountListSettings(
        val banner: Banners,
        var isLoginRequired: Boolean = false,
        var clientMap: ClientMap? = null,
        var mfaClientMap: ClientMap? = null
) : Parcelable {
    /**
     * Declared outside the primary constructor, so it is not written to the Parcel and is not part
     * of equals, hashCode or copy.
     */
    var guestUserText:String? = null
    constructor(source: Parcel) : this(
            Banners.values()[source.readInt()],
            1 == source.readInt(),
            source.readParcelable(ClientMap::class.java.classLoader),
            source.readParcelable(ClientMap::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Stored by ordinal and restored by indexing Banners.values(), so writer and reader
            // must share the same enum order.
            writeInt(banner.ordinal)
            writeInt((if (isLoginRequired) 1 else 0))
            writeParcelable(clientMap, 0)
            writeParcelable(mfaClientMap, 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SSOAccountListSettings> = object : Parcelable.Creator<SSOAccountListSettings> {
            override fun createFromParcel(source: Parcel): SSOAccountListSettings = SSOAccountListSettings(source)
            override fun newArray(size: Int): Array<SSOAccountListSettings?> = arrayOfNulls(size)
        }
    }
}
