/*
 * Holds a store pharmacy's phone, fax, hours, and its local page and map links.
 */
package com.gg.uma.feature.storedetails.model

data class StoreAssociatedPharmacy(
    val domainName: String,
    val hours: Hours?,
    val phone: String,
    val fax: String,
    val localPage: String,
    val googleCIDMapsURL: String)
