/*
 * Maps a JSON object of named message entries onto typed properties through Gson, with each
 * hyphenated JSON key bound to one property by its @SerializedName annotation. Every property is
 * nullable and defaults to null, so a key that is absent from the payload leaves its property
 * null, and callers must null-check each entry.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

/**
 * Property names do not always mirror their keys: cartSnsFrequencyDropDown reads
 * "SNS-Selection-Data", while the V2 and V3 keys map to snsSelection properties. Renaming a
 * property is safe, but changing an annotation string changes which JSON entry is read.
 */
data class Messages(

    @SerializedName("OrderConfirmation-DUGRx-InHours")
    val orderConfirmationDUGRxInHours: AEMMessageFields? = null,

    @SerializedName("OrderConfirmation-DUGRx-OutHours")
    val orderConfirmationDUGRxOutHours: AEMMessageFields? = null,

    @SerializedName("Checkout-SNS-terms")
    val checkoutSnsTerms: AEMMessageFields? = null,

    @SerializedName("FirstTimeCustomer-Delivery")
    val firstTimeCustomerDelivery: AEMMessageFields? = null,

    @SerializedName("FirstTimeCustomer-DUG")
    val firstTimeCustomerDUG: AEMMessageFields? = null,

    @SerializedName("SNS-Cart-Subscribe-Error")
    val snsCartSubscribeError: AEMMessageFields? = null,

    @SerializedName("SNS-Cart-UnSubscribe-Error")
    val snsCartUnSubscribeError: AEMMessageFields? = null,

    @SerializedName("SNS-Cart-Frequency-Error")
    val snsCartFrequencyError: AEMMessageFields? = null,

    @SerializedName("Dug-Alcohol-LegalAsk")
    val dugAlcoholLegalAsk: AEMMessageFields? = null,

    @SerializedName("SNS-Selection-Data")
    val cartSnsFrequencyDropDown: AEMMessageFields? = null,

    @SerializedName("Cart-ExpressCheckout-Payment")
    val cartExpressCheckoutPayment: AEMMessageFields? = null,

    @SerializedName("SNS-Selection-DataV2")
    val snsSelectionDataV2: AEMMessageFields? = null,

    @SerializedName("SNS-Subscribe-Info")
    val snsSubscribeInfo: AEMMessageFields? = null,

    @SerializedName("SNS-Selection-DataV3-WithDiscount")
    val snsSelectionDataV3WithDiscount: AEMMessageFields? = null,

    @SerializedName("SNS-Selection-DataV3-NoDiscount")
    val snsSelectionDataV3NoDiscount: AEMMessageFields? = null

)
