/*
 * Maps payment type names in JSON to enum constants through Gson's SerializedName values and
 * alternates. Each constant carries a type string, an optional string resource and a subtype flag.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R

/**
 * paymentTypeInt is a string resource id or null; checkSubType defaults to true, which only
 * CREDITONACCOUNT, EBTSNAP, EBTCASH and PAYPAL keep.
 */
enum class AcceptedPaymentTypes(
    val paymentType: String,
    val paymentTypeInt: Int?,
    val checkSubType: Boolean = true
) {
    @SerializedName(value = "CREDITCARD", alternate = ["creditCard"])
    CREDITCARD("CREDITCARD", R.string.cart_type_ending_in_masked_number, false),

    @SerializedName(value = "DIRECTSPEND")
    DIRECTSPEND("DIRECTSPEND", null, false),

    @SerializedName(value = "CREDITONACCOUNT", alternate = ["coa"])
    CREDITONACCOUNT("CREDITONACCOUNT", R.string.refund_order_confirmation_coa_only_applied),

    /**
     * EBTSNAP shares "EBT" with EBTCASH as both its serialized name and its paymentType; only the
     * alternates "snap" and "snap_ebt" versus "ebt" tell them apart when reading.
     */
    @SerializedName(value = "EBT", alternate = ["snap", "snap_ebt"])
    EBTSNAP("EBT", R.string.snap_ebt_payment_title),

    @SerializedName(value = "EBT", alternate = ["ebt"])
    EBTCASH("EBT", R.string.ebt_cash),

    /**
     * Both refund entries and UNKNOWN have an empty paymentType, so paymentType alone cannot
     * identify them.
     */
    @SerializedName(value = "snap-refund", alternate = ["snap_ebt-refund"])
    SNAP_EBT_REFUND("", R.string.snap_ebt_refund, false),

    @SerializedName(value = "ebt-refund")
    EBT_CASH_REFUND("", R.string.ebt_cash_refund, false),

    /**
     * PAYPAL is read from and written as "EWALLET", not as its constant name.
     */
    @SerializedName(value = "EWALLET")
    PAYPAL("EWALLET", null),

    @SerializedName(value = "BANNERCASH")
    BANNERCASH("BANNERCASH", null, false),

    @SerializedName(value = "UNKNOWN")
    UNKNOWN("", null, false)
}
