package com.dornerel.mcommerce.android.model.checkout

import com.dornerel.mcommerce.android.util.AnalyticsAction

/**
 * One row of an estimate. Only name and value are required; every flag defaults to false and every
 * optional field to null, so callers set only what applies. Value is already a string, and
 * estimatedItems nests rows of this same type, which data-class equality compares in full.
 */
data class EstimatedItem(val name: String,
                         val value: String,
                         val isNameBold: Boolean = false,
                         val isValueBold: Boolean = false,
                         val saving: Boolean = false,
                         val subValue: String? = null,
                         val isSubValue: Boolean = false,
                         val isNewCheckoutCOA: Boolean = false,
                        val isPromo: Boolean = false,
                        val isTotal: Boolean = false,
                         val isFirstPayment: Boolean = false,
                         val infoData: InfoData? = null,
                         val isExpandable: Boolean = false,
                         val showTab: Boolean = false,
                         val trackAction: AnalyticsAction? = null,
                         val estimatedItems: List<EstimatedItem>? = null,
                         val isOrderConfirmationPromo: Boolean = false,
                         val isEditCartPromo: Boolean = false,
                         val isNameUnderlined: Boolean = false,
                         val isValueUnderlined: Boolean = false,
                        val isValueStrikeThru: Boolean = false,
                        val isShippingFee: Boolean = false,
                        val isPaymentItem: Boolean = false,
                        val isNameExtraBold: Boolean = false,
                         val isSingleValueFullWidth: Boolean = false)
