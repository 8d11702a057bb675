/*
 * Holds the reply to a submitted refund order, read from JSON by Gson and passed between Android
 * components as a Parcelable through the code that Parcelize generates. Every property is nullable
 * and defaults to null, so a key missing from the JSON leaves that property null. Money amounts
 * stay as strings and are not parsed here.
 */
package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Four amount keys accept two spellings: Gson fills the property from either the value name or the
 * alternate, so both coarefundAmount and COARefundAmount set coarefundAmount, while writing JSON
 * uses only the value name. refundOrderItemsCount is read on its own and is not checked against
 * the size of refundOrderItems.
 */
@Parcelize
 data class RefundOrderSubmittedResponse(@SerializedName("isRefundSuccessful")
                                         val isRefundSuccessful: Boolean? = null,

                                         @SerializedName("orderId")
                                         val orderId: String? = null,

                                         @SerializedName("grossRefundAmount")
                                         val grossRefundAmount: String? = null,

                                         @SerializedName("creditCard")
                                         val creditCard: CreditCard? = null,

                                         @SerializedName(value="coarefundAmount", alternate=["COARefundAmount"])
                                         val coarefundAmount: String? = null,

                                         @SerializedName(value="ebtRefundAmount",alternate=["ebtrefundAmount"])
                                         val ebtrefundAmount: String? = null,

                                         @SerializedName(value="snapRefundAmount",alternate=["snaprefundAmount"])
                                         val snaprefundAmount: String? = null,

                                         @SerializedName(value="ccrefundAmount",alternate=["CCRefundAmount"])
                                         val ccrefundAmount: String? = null,

                                         @SerializedName("refundOrderItems")
                                         val refundOrderItems: List<MissingItem>? = null,

                                         @SerializedName("refundOrderItemsCount")
                                         val refundOrderItemsCount: Int? = null,

                                         @SerializedName("grossFinalPriceBeforeTax")
                                         val grossFinalPriceBeforeTax: String? = null,

                                         @SerializedName("grossTaxes")
                                         val grossTaxes: String? = null,

                                         @SerializedName("marketPlace")
                                         val marketPlace: Boolean? = null) : Parcelable
