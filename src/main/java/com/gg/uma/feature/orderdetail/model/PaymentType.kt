/*
 * Maps payment type strings in JSON to enum constants, each carrying an optional string resource
 * id for its display label.
 */
package com.gg.uma.feature.orderdetail.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R

enum class PaymentType(var paymentType: Int? = null) {
    /**
     * Gson accepts the value or any alternate name, so both "creditCard" and "CREDITCARD"
     * deserialize to CREDIT_CARD.
     */
    @SerializedName(value = "creditCard", alternate = ["CREDITCARD"]) CREDIT_CARD(R.string.cart_type_ending_in_masked_number),
    @SerializedName(value = "coa") COA(R.string.refund_order_confirmation_coa_only_applied),
    @SerializedName(value = "snap", alternate = ["snap_ebt", "EBT_SNAP"]) SNAP_EBT(R.string.snap_ebt_payment_title),
    /**
     * This label is read from the com.dornerel.andztp resource package rather than the app's own
     * R.
     */
    @SerializedName(value = "ebt", alternate = ["EBT_CASH"]) EBT(com.dornerel.andztp.R.string.ebt_cash),
    @SerializedName(value = "snap-refund", alternate = ["snap_ebt-refund"]) SNAP_EBT_REFUND(R.string.snap_ebt_refund),
    @SerializedName(value = "ebt-refund") EBT_REFUND(R.string.ebt_cash_refund),
    @SerializedName(value = "benefitCard", alternate = ["DIRECTSPEND"]) BENEFIT_CARD(R.string.payment_v2_benefit_card),
    @SerializedName(value = "EWALLET") E_WALLET(R.string.e_wallet_type_ending_in_masked_number),
    @SerializedName(value = "BANNERCASH") BANNER_CASH(R.string.tender_type_name_banner_cash),
    /**
     * UNKNOWN has no label resource, so its paymentType is null.
     */
    @SerializedName(value = "UNKNOWN") UNKNOWN(null)
}
