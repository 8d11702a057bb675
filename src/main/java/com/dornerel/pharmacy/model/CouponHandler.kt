/*
 * Three no-argument callbacks an implementer supplies for coupon actions; none returns a value.
 */
package com.dornerel.pharmacy.model

interface CouponHandler {
    fun onClickTermsAndConditions()
    fun onClickSignUp()
    fun onClickClose()
}
