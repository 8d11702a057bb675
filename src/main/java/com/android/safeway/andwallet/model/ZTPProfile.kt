/*
 * Holds a profile's identifiers, payment flag, donations, store and tenders; every field is
 * nullable, so any may be absent.
 */
package com.android.safeway.andwallet.model

data class ZTPProfile(
    val GUID: String?,
    val phoneNumber: String?,
    val ztpPayment: Boolean?,
    val fdCustomerId: String?,
    val donation: List<Donation>?,
    val upaySource: String?,
    val store: Stores?,
    val ztpTenders: List<String>?
)
