/*
 * Same shape as StoreAssociated, but phone and local page are required and a maps URL is added;
 * only hours may be null.
 */
package com.gg.uma.feature.storedetails.model

data class StoreAssociatedFuelStation(
    val domainName: String,
    val hours: Hours?,
    val phone: String,
    val localPage: String,
    val googleCIDMapsURL: String
)
