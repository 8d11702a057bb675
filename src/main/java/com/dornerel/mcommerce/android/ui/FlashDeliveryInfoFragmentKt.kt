/*
 * Holds the argument key and analytics modal-link values shared with FlashDeliveryInfoFragment.
 */
@file:JvmName("FlashDeliveryInfoFragmentKt")

package com.dornerel.mcommerce.android.ui

const val ARG_FLASH_MARKETING_BANNER_MODEL: String = "flash_marketing_banner_model"

const val FLASH_DUG_MODAL_LINK = "flash-pickup-marketing-banner|view"
const val FLASH_DUG_MODAL_CLICK = "flash-pickup-marketing-banner|got-it"
