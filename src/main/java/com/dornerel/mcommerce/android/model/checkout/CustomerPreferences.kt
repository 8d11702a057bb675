/*
 * Holds a customer's checkout preferences read from JSON through Gson's SerializedName keys. Every
 * field is nullable with a null default, so absent keys stay null. The class is Serializable and
 * derives one flag from its funds allocation summary.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.AcceptedPaymentTypes
import com.dornerel.mcommerce.android.model.FundsAllocation
import com.dornerel.mcommerce.android.model.Payment
import java.io.Serializable
import java.util.Locale

data class CustomerPreferences(

    @field:SerializedName("payments")
    val payments: List<Payment>? = null,

    @field:SerializedName("userType")
    val userType: String? = null,

    @field:SerializedName("subscriptionType")
    val subscriptionType: String? = null,

    @field:SerializedName("isSavedCard")
    val isSavedCard: Boolean? = null,

    @field:SerializedName("banner")
    val banner: String? = null,

    @field:SerializedName("fundsAllocation")
    val fundsAllocation: FundsAllocation? = null,

    @field:SerializedName("snapEligibleTotalAmount")
    val snapEligibleTotalAmount: Double? = null,

    @field:SerializedName("estimatedEbtTotal")
    val estimatedEbtTotal: Double? = null,

    @field:SerializedName("remainingBalance")
    val remainingBalance: Double? = null,
    @field:SerializedName("isAlternateCardRequired")
    val isAlternateCardRequired: Boolean? = null
) : Serializable {


    // A credit card counts unless "FP" is listed among its ineligible features.
    val hasFreshPassEligibleCreditCard: Boolean
        get() {

            // A null at any step of the chain, or an empty summary, yields false, because only an
            // explicit true from any() passes the == true check.
            return fundsAllocation?.tenderAllocationSummary
                ?.any {
                    // Features are uppercased with Locale.ROOT so the match ignores case: ["fp"]
                    // becomes ["FP"] and excludes the card. A null feature list gives null, which
                    // != true treats as eligible.
                    it.paymentType == AcceptedPaymentTypes.CREDITCARD &&
                            it.inEligibleFeatures?.map { f -> f.uppercase(Locale.ROOT) }?.contains("FP") != true
                } == true
        }

}
