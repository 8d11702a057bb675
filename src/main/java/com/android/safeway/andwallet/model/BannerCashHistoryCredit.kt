/*
 * Holds one banner cash credit entry as a BannerCashItem, with styled usage text, an amount string
 * and display flags.
 */
package com.android.safeway.andwallet.model

import android.text.SpannableString

data class BannerCashHistoryCredit(
    val creditUsage: SpannableString,
    val amount: String,
    val isPositive: Boolean = true,
    val firstItem: Boolean = false,
    val underLine: Boolean = false,
    val paymentSubType: String = ""
) : BannerCashItem
