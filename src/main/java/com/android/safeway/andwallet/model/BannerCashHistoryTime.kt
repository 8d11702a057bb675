/*
 * Holds a banner cash history entry that carries only a time string.
 */
package com.android.safeway.andwallet.model

data class BannerCashHistoryTime(
    val time: String
) : BannerCashItem
