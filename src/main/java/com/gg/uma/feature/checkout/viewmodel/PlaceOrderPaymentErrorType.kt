/*
 * Names NONE, REVIEW_PAYMENTS and three insufficient-funds cases as the place-order payment error
 * enum.
 */
package com.gg.uma.feature.checkout.viewmodel

enum class PlaceOrderPaymentErrorType {
    NONE,
    REVIEW_PAYMENTS,
    EBT_SNAP_INSUFFICIENT_FUNDS,
    EBT_CASH_INSUFFICIENT_FUNDS,
    HSAFSA_INSUFFICIENT_FUNDS
}
