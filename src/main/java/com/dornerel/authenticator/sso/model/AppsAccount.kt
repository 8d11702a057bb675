/*
 * Holds one account's email, banner list, selection state, refresh token and three flags, and
 * carries it between Android components as a Parcelable. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together.
 * fetchFormattedAccount returns the display text, formatted as a phone number when isPhoneType is
 * set.
 */
package com.dornerel.authenticator.sso.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class AppsAccount(
    val email: String? = null,
    val banner: MutableList<String>? = null,
    var isSelected: Boolean,
    var refreshToken: String? = null,
    var isMfaUser: Boolean = false,
    var isPhoneType: Boolean = false,
    var isPartnerScopeUser: Boolean = false,
) :
    Parcelable {
    /**
     * Booleans travel as ints where 1 means true, and banner is read into a new ArrayList, so it
     * is never null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        ArrayList<String>().apply { parcel.readList(this, String::class.java.classLoader) },
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeList(banner)
        dest.writeInt((if (isSelected) 1 else 0))
        dest.writeString(refreshToken)
        dest.writeInt((if (isMfaUser) 1 else 0))
        dest.writeInt((if (isPhoneType) 1 else 0))
        dest.writeInt((if (isPartnerScopeUser) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppsAccount> {
            override fun createFromParcel(parcel: Parcel): AppsAccount {
                return AppsAccount(parcel)
            }

            override fun newArray(size: Int): Array<AppsAccount?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun fetchFormattedAccount() = if (isPhoneType)
        formatPhoneNumber(email?.replace("@dummy.com", ""))
    else email

    private fun formatPhoneNumber(number: String?) = if (TextUtils.isEmpty(number)) {
        ""
    } else {
        // Only the first run of ten digits is rewritten, and null or empty input yields "".
        number?.replaceFirst("(\\d{3})(\\d{3})(\\d{4})".toRegex(), "($1) $2-$3")
    }

}
