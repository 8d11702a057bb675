/*
 * Bundles display data for a store: logo, banner, phone, address, per-day open and close times,
 * and closing status. Only phone and isStore are required; every other field is nullable.
 */
package com.gg.uma.feature.storedetails.model

data class StoreAndAssociatedObj(
    val storelogoURL: String?,
    val bannerName: String?,
    val storeAssociated:String?,
    val phone:String,
    val address: Address?,
    val hours:List<DayOpenAndCloseTime>?,
    val closeTime: String?,
    val isClosed: Boolean?,
    val isStore: Boolean,
    )
