/*
 * Holds a subscription record read from JSON through Gson, where every field is nullable so
 * missing keys leave nulls. Two nested enums turn the status and plan-type strings into constants
 * that carry display resources. toCreateSubscriptionResponse copies a subset of the fields into a
 * CreateSubscriptionRoot, turning each value into text. It also rewrites the plan type into a
 * localized label read from the app context held by Settings.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

/**
 * Both status and subscriptionStatus use the same enum, filled from separate JSON keys.
 * isSheerVerified is the only field that defaults to false rather than null.
 */
data class FPSubscriptionData(
    val id: String? = null,
    val subscriptionCode: String? = null,
    val gid: String? = null,
    val shopSiteCustomerID: Int? = null,
    val version: Int? = null,
    val banner: String? = null,
    val email: String? = null,
    val fee: String? = null,
    val signupFee: Double? = null,
    val signupDate: String? = null,
    val enrollmentDate: String? = null,
    val durationInMonth: Int? = null,
    val renewalDate: String? = null,
    val minBasketSize: Double? = null,
    val autoEnroll: Boolean? = null,
    val autoRenew: Boolean? = null,
    val serviceFeeWaived: Boolean? = null,
    val deliveryFeeWaived: Boolean? = null,
    val fuelSurchargeWaived: Boolean? = null,
    val newSubscriber: Boolean? = null,
    val receiveEmail: Boolean? = null,
    val prorateCancellation: Boolean? = null,
    val cancellationGracePeriod: Int? = null,
    val initialOrderCount: Int? = null,
    val initialMinBasketSize: Double? = null,
    val initialOrderAmtOff: Double? = null,
    val serviceType: Int? = null,
    val initialTrialInDays: Int? = null,
    val orderCount: Int? = null,
    val shopSiteOrderCount: Int? = null,
    val statusId: Int? = null,
    val createdOn: String? = null,
    val createdBy: String? = null,
    val modifiedOn: String? = null,
    val modifiedBy: String? = null,
    @SerializedName("status")
    val status: SubscriptionStatusTypes? = null,
    val pendingSubsCode: String? = null,
    val pendingRenewalDate: String? = null,
    val pendingFee: String? = null,
    @SerializedName("subscriptionType")
    val subscriptionType: SubscriptionType? = null,
    val lastPaymentDate: String? = null,
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: SubscriptionStatusTypes? = null,
    val subscriptionStatusOld: String? = null,
    val isPlanChangeAvailable: String? = null,
    val previousStatus: String? = null,
    val reenrolledUser: Boolean? = null,
    val uuid: String? = null,
    val curentPlanExpiryDate: String? = null,

    val reasonCode: String? = null,
    val pendingSubscriptionType: String? = null,
    val pricingDetail: String? = null,
    val pendingPricingDetail: String? = null,
    val discountType: String? = null,
    val discountEndDate: String? = null,
    @SerializedName("campaignRules")
    val campaignRules: CampaignRules? = null,
    val timeSavings: String? = null,
    val lifeSavings: String? = null,
    @SerializedName("isSheerVerified")
    val isSheerVerified: Boolean? = false,
    @SerializedName("promoInfo")
    val promoInfo: String? = null,
    @SerializedName("regularPlanPrice")
    val regularPlanPrice: String? = null,
    @SerializedName("isPromoExpired")
    val isPromoExpired: Boolean? = null,
    @SerializedName("pendingCampaignType")
    val pendingCampaignType: String? = null,
    @SerializedName("pendingDiscountType")
    val pendingDiscountType: String? = null,
    @SerializedName("cancellationDate")
    val cancellationDate: String? = null
) {
    // Every field passed through toString() uses Kotlin's nullable toString, so a null value
    // becomes the text "null" rather than failing. isPlanChangeAvailable is true only when the
    // stored string equals "true" ignoring case, so null gives false. Enum fields give their
    // constant names, for example status ACTIVE gives "ACTIVE" and subscriptionType ANNUAL_PLAN
    // gives "ANNUAL_PLAN", not the type value "ANNUAL". That name is compared, ignoring case, with
    // the fp_txt_annual_plan string. A match yields fp_annual_plan, and any other value, null
    // included, yields fp_monthly_plan. discountEndDate is the only field passed on unchanged,
    // null included.
    fun toCreateSubscriptionResponse(): CreateSubscriptionResponse =
        CreateSubscriptionResponse(
            CreateSubscriptionRoot(
                curentPlanExpiryDate = curentPlanExpiryDate.toString(),
                fee = fee.toString(),
                pendingSubsCode = pendingSubsCode.toString(),
                subscriptionCode = subscriptionCode.toString(),
                pendingFee = pendingFee.toString(),
                renewalDate = renewalDate.toString(),
                isPlanChangeAvailable = isPlanChangeAvailable.toString().toBoolean(),
                subscriptionType = if (subscriptionType.toString()
                        .equals(Settings.GetSingltone().appContext.getString(R.string.fp_txt_annual_plan), true))
                    Settings.GetSingltone().appContext.getString(R.string.fp_annual_plan)
                else Settings.GetSingltone().appContext.getString(R.string.fp_monthly_plan),
                status = status.toString(),
                pendingSubscriptionType = pendingSubscriptionType.toString(),
                pricingDetail = pricingDetail.toString(),
                pendingPricingDetail = pendingPricingDetail.toString(),
                discountType = discountType.toString(),
                discountEndDate = discountEndDate
            )
        )


    // optStatus repeats the constant's name, and subscriptionStatus is a coarser label.
    // subscriptionStatusMsg and actionName are Android string resource ids, not text.
    enum class SubscriptionStatusTypes(
        val optStatus: String,
        val subscriptionStatus: String,
        val subscriptionStatusMsg: Int,
        val actionName: Int
    ) {
        // Gson accepts either the upper-case value or the capitalized alternate for this constant.
        @SerializedName(
            value = "TRIAL",
            alternate = ["Trial"]
        )
        // A trial is shown exactly like ACTIVE: label "Active", the active message and the edit
        // action.
        TRIAL(
            "TRIAL",
            "Active",
            R.string.sub_active_msg,
            R.string.sub_action_edit
        ),

        @SerializedName(
            value = "ACTIVE",
            alternate = ["Active"]
        )
        ACTIVE("ACTIVE",
            "Active",
            R.string.sub_active_msg,
            R.string.sub_action_edit
        ),

        @SerializedName(
            "PENDING_CANCELLATION"
        )
        // Both pending states accept only their exact upper-case spelling from JSON. They still
        // map to the "Active" label, message and edit action.
        PENDING_CANCELLATION(
            "PENDING_CANCELLATION",
            "Active",
            R.string.sub_active_msg,
            R.string.sub_action_edit
        ),

        @SerializedName(
            "PENDING_ACTIVATION"
        )
        PENDING_ACTIVATION(
            "PENDING_ACTIVATION",
            "Active",
            R.string.sub_active_msg,
            R.string.sub_action_edit
        ),

        @SerializedName(
            value = "CANCELLED",
            alternate = ["Cancelled"]
        )
        // This is the only status that offers the start action, paired with the not-subscribed
        // message.
        CANCELLED(
            "CANCELLED",
            "Cancelled",
            R.string.sub_not_subscribed_msg,
            R.string.sub_action_start
        ),

        @SerializedName(
            value = "SUSPENDED",
            alternate = ["Suspended"]
        )
        // SUSPENDED gets its own label and error message but keeps the edit action used by the
        // active states.
        SUSPENDED(
            "SUSPENDED",
            "Suspended",
            R.string.del_suspended_err_msg,
            R.string.sub_action_edit
        )
    }

    // type holds a short code, MONTHLY or ANNUAL, separate from the JSON text and from the
    // constant name.
    enum class SubscriptionType(val type: String) {
        /**
         * The JSON values are the spaced, capitalized plan names, so "Monthly Plan" maps here.
         */
        @SerializedName("Monthly Plan")
        MONTHLY_PLAN("MONTHLY"),
        @SerializedName("Annual Plan")
        ANNUAL_PLAN("ANNUAL"),
    }
}
