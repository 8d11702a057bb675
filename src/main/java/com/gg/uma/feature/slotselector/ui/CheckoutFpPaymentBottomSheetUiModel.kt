/*
 * Carries the optional texts and the payment-added flag for the checkout payment bottom sheet; it
 * is parcelable so it can travel in fragment arguments.
 */
package com.gg.uma.feature.slotselector.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutFpPaymentBottomSheetUiModel(
    val title: String? = null,
    val description: String? = null,
    val buttonText:String?=null,
    val linkText: String? =null,
    val isPaymentMethodAdded: Boolean = false,
    val contentDescForPaymentDesc:String?=null): Parcelable
