package com.dornerel.mcommerce.android.viewmodel

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.databinding.Bindable
import com.gg.uma.feature.checkout.model.DugInstruction
import com.gg.uma.util.FPUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.MadeToOrderInfo
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.util.DUGUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.Locale

// Excerpt of OrderConfirmationViewModel. This part holds entering edit order mode, the getters
// that build the bindable pickup instruction list, the subscription funnel and status strings,
// and the styled "update your order" text. Members used here and declared in other parts:
//   private val mOrderRepository: OrderRepository
//   private val aemPref: AEMSupportPreferences
//   private var isFpSelectedFromCheckoutBanner: Boolean
//   private val FP_SUB_STATUS_MONTHLY_SUCCESS, FP_SUB_STATUS_ANNUAL_SUCCESS,
//       FP_SUB_STATUS_TRAIL_MONTHLY_SUCCESS, FP_SUB_STATUS_TRAIL_ANNUAL_SUCCESS,
//       FP_CONFIRMATION_TRAIL_MONTHLY, FP_CONFIRMATION_TRAIL_ANNUAL,
//       FP_CONFIRMATION_MONTHLY, FP_CONFIRMATION_ANNUAL,
//       CHECKOUT_FP_BANNER_TRIAL_MONTHLY_CONFIRMATION, CHECKOUT_FP_BANNER_TRIAL_ANNUAL_CONFIRMATION,
//       CHECKOUT_FP_BANNER_MONTHLY_CONFIRMATION, CHECKOUT_FP_BANNER_ANNUAL_CONFIRMATION,
//       CHECKOUT_PICKUP_TRIAL_MONTHLY_CONFIRMATION, CHECKOUT_PICKUP_TRIAL_ANNUAL_CONFIRMATION,
//       CHECKOUT_PICKUP_MONTHLY_CONFIRMATION, CHECKOUT_PICKUP_ANNUAL_CONFIRMATION: String
//   fun getFpTrialDuration(): Int?
//   fun isFpExtdTrial(): Boolean
//   private fun isOrderAmendsEnabled(): Boolean
//   fun isEditOrderEnabled(): Boolean
//   fun getOrderEditCutoffDisplayTime(): String
//   fun getEditOrderVisibility(): Boolean
//   fun getOrderConfirmationCutOffString(): String
//   private fun getFPSubscriptionType(type: String): String
//   fun isFlashSlotSelected(): Boolean
//   fun isMarketplaceSellerOrder(): Boolean
//   fun isWineOrder(): Boolean
//   fun isMTOOrder(): Boolean
class OrderConfirmationViewModel : BaseObservableViewModel() {

    private var mPlaceOrderResponse: PlaceOrderResponse? = null

    private var orderEditCutoffDisplayTime: String = ""

    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean) {
        // Saved order preferences are cleared before the order to modify is stored, so earlier
        // checkout choices do not carry into edit mode.
        mOrderRepository.orderPreferences().clear(true)
        mOrderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    @Bindable
    fun isFlashDeliveryOrder(): Boolean {
        val serviceType = mPlaceOrderResponse?.order?.serviceType
        // A null service type compares unequal to "Delivery", so an order without a response is
        // never a flash delivery.
        return serviceType.equals("Delivery", ignoreCase = true) && isFlashSlotSelected()
    }

    @get:Bindable
    val dugVisibility: Boolean
        get() {
            var serviceType = mPlaceOrderResponse?.order?.serviceType
            // A null service type is replaced by "" so the check below is false instead of
            // failing.
            if (null == serviceType) {
                serviceType = ""
            }
            return "DUG" == serviceType
        }

    @get:Bindable
    val dugPickupInstructionList: List<DugInstruction>
        get() {
            val dugInstructionList = ArrayList<DugInstruction>()
            var serviceType = mPlaceOrderResponse?.order?.serviceType
            if (null == serviceType) {
                serviceType = ""
            }
            // && binds tighter than ||, so a made-to-order order gets instructions whatever its
            // service type.
            if ("DUG" == serviceType && dugVisibility || isMTOOrder()) {
                val dugInstructions = ArrayList<String>()
                if (isMTOOrder()) {
                    val info: MadeToOrderInfo? = aemPref.madeToOrderInfo
                    // The made-to-order list comes from AEM preferences; if the info or its list
                    // is null, no instructions are shown.
                    info?.instructionsRedesign?.let {
                        for (str in it) {
                            dugInstructions.add(str)
                        }
                    }
                } else {
                    dugInstructions.add(DUGUtil.getFormattedDugDataFromPref("@instructionline1"))
                    dugInstructions.add(DUGUtil.getFormattedDugDataFromPref("@instructionline2"))
                    dugInstructions.add(DUGUtil.getFormattedDugDataFromPref("@instructionline3"))
                    dugInstructions.add(DUGUtil.getFormattedDugDataFromPref("@instructionline4"))
                }
                dugInstructions.filter {
                    it.isNotEmpty()

                }.forEachIndexed { index, string ->
                    if (string.isNotEmpty())
                        dugInstructionList.add(
                            DugInstruction(index + 1, string)
                        )
                }
            }
            return dugInstructionList
        }

    fun getUAESubsciptionFunnel(): String? {
        var uaeSubscriptionFunnel: String? = null
        mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionType?.let {
            // An extended trial returns its own formatted text straight away and skips the
            // plan-type funnels below. The duration and "annual"/"monthly" fill the format
            // arguments in that order.
            if (isFpExtdTrial()) {
                val extTrialString = String.format(
                    getString(R.string.checkout_ext_trial_confirmation),
                    getFpTrialDuration(),
                    if (FPUtils.isAnnualPlan(
                            getFPSubscriptionType(
                                it
                            )
                        )
                    ) "annual" else "monthly"
                )

                return extTrialString
            }

            // Returns null when the subscription type is absent or matches neither the annual nor
            // the monthly plan string.
            when (getFPSubscriptionType(it)) {
                getString(R.string.fp_annual_plan) -> uaeSubscriptionFunnel =
                    if (FPUtils.isNoTrialUser(mPlaceOrderResponse)) CHECKOUT_PICKUP_ANNUAL_CONFIRMATION
                    else CHECKOUT_PICKUP_TRIAL_ANNUAL_CONFIRMATION
                getString(R.string.fp_monthly_plan) -> uaeSubscriptionFunnel =
                    if (FPUtils.isNoTrialUser(mPlaceOrderResponse)) CHECKOUT_PICKUP_MONTHLY_CONFIRMATION
                    else CHECKOUT_PICKUP_TRIAL_MONTHLY_CONFIRMATION
            }
        }
        return uaeSubscriptionFunnel
    }

    fun getSfSubscriptionFunnel(): String {

        val snapVerified = mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.isSheerVerified
        var subscriptionFunnel = ""
        mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionType?.let {
            // Four outcomes per plan: no-trial or trial, each split by whether FreshPass was
            // picked from the checkout banner.
            when (getFPSubscriptionType(it)) {
                getString(R.string.fp_annual_plan) -> subscriptionFunnel =
                    if (FPUtils.isNoTrialUser(mPlaceOrderResponse)) {
                        if(isFpSelectedFromCheckoutBanner)
                            CHECKOUT_FP_BANNER_ANNUAL_CONFIRMATION
                        else
                            FP_CONFIRMATION_ANNUAL
                    } else if(isFpSelectedFromCheckoutBanner){
                        CHECKOUT_FP_BANNER_TRIAL_ANNUAL_CONFIRMATION
                    }else{
                        FP_CONFIRMATION_TRAIL_ANNUAL
                    }
                getString(R.string.fp_monthly_plan) -> subscriptionFunnel =
                    if (FPUtils.isNoTrialUser(mPlaceOrderResponse)) {
                        if(isFpSelectedFromCheckoutBanner)
                            CHECKOUT_FP_BANNER_MONTHLY_CONFIRMATION
                        else
                            FP_CONFIRMATION_MONTHLY
                    } else if(isFpSelectedFromCheckoutBanner) {
                        CHECKOUT_FP_BANNER_TRIAL_MONTHLY_CONFIRMATION
                    } else {
                        FP_CONFIRMATION_TRAIL_MONTHLY
                    }
            }
        }

        if (mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.isDiscountedPrice == true && (snapVerified != true || !UtilFeatureFlagRetriever.isFpSnapV1())) {
            // The "disc:" prefix is added only to a non-empty funnel, and it wins unless the plan
            // is SNAP-verified and the SNAP flag is on. The "snap:" branch has no empty check, so
            // an unmatched plan type yields "snap:" alone. For example, an annual no-trial plan
            // that is not from the banner gives "disc:" + FP_CONFIRMATION_ANNUAL.
            subscriptionFunnel = if (subscriptionFunnel.isEmpty()) subscriptionFunnel else "disc:$subscriptionFunnel"
        } else if (snapVerified == true && UtilFeatureFlagRetriever.isFpSnapV1()) {
            subscriptionFunnel = String.format("snap:%s",subscriptionFunnel)
        }
        return subscriptionFunnel
    }

    fun getSfSubscriptionStatus(): String {

        val snapVerified = mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.isSheerVerified
        var subscriptionFunnel = ""

        mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionType?.let {
            // Banner selections reuse the banner confirmation constants. Only the non-banner paths
            // switch to the SUB_STATUS values.
            when (getFPSubscriptionType(it)) {
                getString(R.string.fp_annual_plan) -> subscriptionFunnel =
                    if (FPUtils.isNoTrialUser(mPlaceOrderResponse)) {
                        if(isFpSelectedFromCheckoutBanner)
                            CHECKOUT_FP_BANNER_ANNUAL_CONFIRMATION
                        else
                            FP_SUB_STATUS_ANNUAL_SUCCESS
                    } else if(isFpSelectedFromCheckoutBanner){
                        CHECKOUT_FP_BANNER_TRIAL_ANNUAL_CONFIRMATION
                    }else{
                        FP_SUB_STATUS_TRAIL_ANNUAL_SUCCESS
                    }
                getString(R.string.fp_monthly_plan) -> subscriptionFunnel =
                    if (FPUtils.isNoTrialUser(mPlaceOrderResponse)) {
                        if(isFpSelectedFromCheckoutBanner)
                            CHECKOUT_FP_BANNER_MONTHLY_CONFIRMATION
                        else
                            FP_SUB_STATUS_MONTHLY_SUCCESS
                    } else if(isFpSelectedFromCheckoutBanner) {
                        CHECKOUT_FP_BANNER_TRIAL_MONTHLY_CONFIRMATION
                    } else {
                        FP_SUB_STATUS_TRAIL_MONTHLY_SUCCESS
                    }
            }
        }

        if (mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.isDiscountedPrice == true && (snapVerified != true || !UtilFeatureFlagRetriever.isFpSnapV1())) {
            // Same prefix rule as the funnel: "disc:" only on a non-empty value, while "snap:" is
            // added even when no plan type matched.
            subscriptionFunnel = if (subscriptionFunnel.isEmpty()) subscriptionFunnel else "disc:$subscriptionFunnel"
        } else if (snapVerified == true && UtilFeatureFlagRetriever.isFpSnapV1()) {
            subscriptionFunnel = String.format("snap:%s",subscriptionFunnel)
        }
        return subscriptionFunnel
    }

    fun getSfFreshPassPlanPrice(): String {
        // Falls back to "" when any link from the response down to the plan price is null.
        return mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.planPrice
            ?: ""
    }

    @Bindable
    fun getUpdateYourOrderString(): SpannableString {

        // Returns an empty span string rather than null, so the binding always gets a value when
        // editing is hidden.
        if(!getEditOrderVisibility()) return SpannableString("")

        val fullText: String = getOrderConfirmationCutOffString()
        val spannableText = SpannableString(fullText)
        // Bold the lowercased "cancel" word
        val boldText = this.getString(R.string.cancel).lowercase(Locale.US)
        val boldStart = fullText.indexOf(boldText)
        val boldEnd = boldStart + boldText.length
        var endIndex = 0

        // Marketplace and wine orders without amends bold both the "cancel" word and the cutoff
        // time. Other orders bold at most the time.
        if ((isMarketplaceSellerOrder() || isWineOrder()) && !isOrderAmendsEnabled()) {
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                boldStart,
                boldEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            var endIdx = fullText.indexOf(getOrderEditCutoffDisplayTime())

            // indexOf returns -1 when the cutoff time is not in the text. Clamping to 0 keeps the
            // span start non-negative, since setSpan rejects negative offsets.
            if (endIdx < 0) {
                endIdx = 0
            }

            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                endIdx,
                endIdx + getOrderEditCutoffDisplayTime().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // This block can run after the one above and add a second bold span over the same
        // cutoff-time range.
        if (isEditOrderEnabled() && !isOrderAmendsEnabled()) {
            endIndex = fullText.indexOf(getOrderEditCutoffDisplayTime())
            if (endIndex < 0) endIndex = 0
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                endIndex,
                endIndex + getOrderEditCutoffDisplayTime().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableText

    }

}
