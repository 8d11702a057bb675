/*
 * Parcelable token reference with optional type, provider and id, all defaulting to null.
 */
package com.obrelia.cpsdk.external

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReferenceToken(
        val tokenType: TokenType? = null,
        val tokenProvider: String? = null,
        val tokenId: String? = null
) : Parcelable
