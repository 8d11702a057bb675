/*
 * Enumerates four ineligibility errors, each paired with its "FAS-" prefixed string code.
 */
package com.android.safeway.andwallet.model

enum class FASErrorCode(val code:String) {
    IneligibleBenefitCardError9002("FAS-9002"),
    IneligibleBenefitCardError9003("FAS-9003"),
    IneligibleEBTError9004("FAS-9004"),
    IneligibleFsaHsaError9008("FAS-9008")
}
