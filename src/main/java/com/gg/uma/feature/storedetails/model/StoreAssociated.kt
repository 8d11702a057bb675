/*
 * Describes an associated service by its domain name; its hours, phone and local page may each be
 * null.
 */
package com.gg.uma.feature.storedetails.model

data class StoreAssociated(
    val domainName: String,
    val hours: Hours?,
    val phone: String?,
    val localPage: String?
    )
