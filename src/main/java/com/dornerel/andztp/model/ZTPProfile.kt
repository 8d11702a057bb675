/*
 * Carries profile data such as GUID, phone, donations, store and tenders; all fields and list
 * elements are nullable.
 */
package com.dornerel.andztp.model

data class ZTPProfile (
    val GUID: String?,
    val phoneNumber: String?,
    val ztpPayment: Boolean?,
    val fdCustomerId: String?,
    val donation: List<Donation?>?,
    val upaySource: String?,
    val store: Stores?,
    val ztpTenders: List<String?>?
)
