/*
 * Names eleven payment error cases as an enum: NONE comes first at ordinal 0, followed by ten
 * specific cases.
 */
package com.gg.uma.feature.checkout.viewmodel

enum class PaymentV2ErrorType {
    NONE,
    NO_PAYMENT_ALLOCATIONS,
    COA_HAS_NO_BACKUP_PAYMENT,
    UNALLOCATED_AMOUNT_DS,
    UNALLOCATED_AMOUNT_GENERIC,
    NO_BACKUP_PAYMENT,
    FP_WITH_NO_CC,
    SUBS_HAS_NO_BACKUP_PAYMENT,
    PLACE_ORDER_WALLET_ERROR,
    DS_BANNER_CASH_HAS_NO_BACKUP_PAYMENT,
    INELIGIBLE_FP_WITH_CC
}
