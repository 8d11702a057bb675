/*
 * Holds the OAuth client settings for one host and carries them between Android components as a
 * Parcel. Its only derived value, encodedHeaders, builds an HTTP Basic credential from the client
 * id and secret.
 */
package com.dornerel.authenticator.token.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

data class ClientMap(val hostName: String?,
                     val uri: String?,
                     val authnUrl: String?,
                     val clientId: String?,
                     val clientSecret: String?,
                     val isMfaUser: Boolean = false,
                     val scope: String? = null,
                     val grant_type: String? = null
) : Parcelable {

    /**
     * Joins clientId and clientSecret with a colon, then Base64-encodes the UTF-8 bytes; NO_WRAP
     * keeps the output free of line breaks so it fits in one header value.
     */
    val encodedHeaders: String
        get() {
            val userPass = "$clientId:$clientSecret"
            val bytes = userPass.toByteArray()
            return "Basic " + Base64.encodeToString(bytes, Base64.NO_WRAP)
        }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and only an Int of 1 becomes
     * true, so any change to one side must be matched on the other.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            1 == source.readInt(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(hostName)
        writeString(uri)
        writeString(authnUrl)
        writeString(clientId)
        writeString(clientSecret)
        writeInt((if (isMfaUser) 1 else 0))
        writeString(scope)
        writeString(grant_type)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientMap> = object : Parcelable.Creator<ClientMap> {
            override fun createFromParcel(source: Parcel): ClientMap = ClientMap(source)
            override fun newArray(size: Int): Array<ClientMap?> = arrayOfNulls(size)
        }
    }
}
