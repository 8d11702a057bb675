package com.android.safeway.andwallet.util.configurations

import android.os.Parcel
import android.os.Parcelable

/**
 * What the host app knows for the wallet's analytics: channel, login state, delivery preference,
 * customer status, order count, shopping mode, the page shown before the wallet, and whether the
 * wallet was opened from the arrow button of the checkout. All fields may be null.
 */
@Suppress("ParcelCreator")
data class AnalyticsSettings(
    val channel: String? = null,
    val loginState: String? = null,
    val deliveryPreference: String? = null,
    val customerStatus: String? = null,
    val orderCount: String? = null,
    val shoppingMode: String? = null,
    val isArrowCtaClicked: Boolean? = false,
    val lastPageName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(channel)
            writeString(loginState)
            writeString(deliveryPreference)
            writeString(customerStatus)
            writeString(orderCount)
            writeString(shoppingMode)
            writeValue(isArrowCtaClicked)
            writeString(lastPageName)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnalyticsSettings> {
            override fun createFromParcel(source: Parcel): AnalyticsSettings {
                return AnalyticsSettings(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readValue(Boolean::class.java.classLoader) as Boolean?,
                    source.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AnalyticsSettings>(size)
        }
    }
}
