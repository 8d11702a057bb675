/*
 * Ties each refund reason to its code and reason name.
 */
package com.dornerel.mcommerce.android.model

enum class RefundReason(var reasonCode: String, var reasonName : String = "") {
    DAMAGED("1000002","damaged-item"),
    MISSING("1000003","missing-item"),
    EXPIRED("1000006","expired-item"),
    POOR_SUBSTITUTE("1000030","poor-substitution"),
    /**
     * UNKNOWN gives only a code, so its reasonName takes the default.
     */
    UNKNOWN(""),
}
