/*
 * Parcelable result of saving an account: payment type plus its reference token.
 */
package com.obrelia.cpsdk.external

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CPSaveAccountResponse(val type: PaymentType?, val token: ReferenceToken) : Parcelable
