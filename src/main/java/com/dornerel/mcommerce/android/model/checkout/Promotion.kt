/*
 * Holds one checkout promotion as Gson maps it from JSON, each field bound to the key named in its
 * annotation; absent keys leave nullable fields null and the Boolean flags false.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor on the JVM, so a missing autoAddPromotion stays false.
 */
data class Promotion(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("canBeApplied")
    val canBeApplied: Boolean? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("dollarOff")
    val dollarOff: Double? = null,
    @SerializedName("percentageOff")
    val percentageOff: String? = null,
    @SerializedName("hasFreeDelivery")
    val hasFreeDelivery: Boolean? = null,
    @SerializedName("expiredDate")
    val expiredDate: String? = null,
    @SerializedName("discount")
    val discount: Double? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("autoAddPromotion")
    val autoAddPromotion: Boolean = false
)
{
    // Promotion state that the checkout screen reads: EPE promotions and accepted codes, the
    // promotion type and redemption, the applied or selected state of WYSIWYG promotions.
    @SerializedName("isEPE")
    val isEPE: Boolean = false
    /**
     * Only constructor properties enter the generated equals, hashCode, copy and toString, so
     * isEPE through selected are ignored when promotions are compared or copied.
     */
    @SerializedName("isAccepted")
    val isAccepted: Boolean = false
    @SerializedName("type")
    val type: String? = null
    @SerializedName("redeemed")
    val redeemed: Boolean? = null
    @SerializedName("promotionTypeCode")
    val promotionTypeCode: String? = null
    @SerializedName("applied")
    val applied: Boolean? = null
    @SerializedName("selected")
    val selected: Boolean? = null
}
