package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import android.text.SpannableString
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.api.model.fp.CheckoutBannerType
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPreference
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.textToBoldSpan
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.util.Locale

@Suppress("DEPRECATION")
class CheckoutViewModel(
    internal val mContext: Context,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : BaseObservableViewModel(), TMXEndNotifier {

    private val checkout = MutableLiveData<DataWrapper<Checkout?>>()
    private val editOrder = MutableLiveData<DataWrapper<EditOrder?>>()
    private var isCheckoutMode = false
    private var isFPCheckoutEnabled = false
    private var mtoCheckoutMode = false
    private val fpBenefitsResponse = MutableLiveData<BenefitsResponse?>()
    /**
     * Null until checkPaymentDetails finds a credit-card allocation.
     */
    private var isPaymentAdded: Boolean? = null
    private var cardSubType: String? = null
    private var cardLast4Digits: String? = null
    private var isDynamicShipping: Boolean? = null
    private val _clickablePaymentAlertLiveData = MutableLiveData<ClickablePaymentAlert?>()
    val clickablePaymentAlertLiveData: LiveData<ClickablePaymentAlert?>
        get() = _clickablePaymentAlertLiveData

    /**
     * Stays false until the A/B callback runs, so showFpBanner is false until then.
     */
    private var fpCheckoutFlowABTestFlag = false

    @get:Bindable
    val showFpBanner: Boolean
        get() = if (Util.isFpDeeplinkDiscountCodeAvailable().not() && UtilFeatureFlagRetriever.isFpCheckoutFlow2() && fpCheckoutFlowABTestFlag) {
            // Every condition must hold. A null checkout, a null slot flag or a null banner list
            // hides the banner, because the checks compare against true or false exactly.
            fpBenefitsResponse.value?.benefits?.checkoutFlow2?.deliveryBanner.isNullOrEmpty().not() &&
                    checkout.value?.data?.showSubscriptionPlans == true && checkout.value?.data?.slots?.hasSubscription == false && FPUtils.fpCheckoutBannerHiddenTimeOver()
        } else false

    fun setFpBannerData() {
        // The banner type comes from getUserTypeTrialDuration. If no banner of that type exists,
        // this returns early and leaves the logo and title unchanged.
        val banner = fpBenefitsResponse.value?.benefits?.checkoutFlow2?.deliveryBanner?.find {
            if (getUserTypeTrialDuration(checkout.value?.data?.subscriptionPreference).first == CheckoutBannerType.REENROLLING.value) {
                it.type == CheckoutBannerType.REENROLLING.value
            } else {
                it.type == CheckoutBannerType.TRIAL.value
            }
        } ?: return

        setFpBannerLogo(banner.imageUrl)
        val trialDuration = getUserTypeTrialDuration(checkout.value?.data?.subscriptionPreference).second.toString()
        // Only the first "%@" is filled. With a duration of 30, "...%@...%@" becomes "...30...%@".
        val deepLink = banner.link?.replaceFirst("%@", trialDuration)
        // The raw link text inside the title is swapped for the filled link, so the clickable and
        // bold spans below can find it.
        val bannerTitle = banner.title?.replace(banner.link.toString(), deepLink.toString())


        val spannableString = bannerTitle?.asClickableSpan(deepLink, isColorChange = true) {
            if (deepLink == null) return@asClickableSpan
            Util.openFreshPassSubscriptionDetailWebPage(deepLink)
        }?.textToBoldSpan(deepLink, com.dornerel.andztp.R.font.nunito_sans_bold)

        setFpBannerTitle(spannableString)
    }

    // Picks the banner type and the trial duration shown for the user's subscription plans
    fun getUserTypeTrialDuration(subscriptionPreference: SubscriptionPreference? = null): Pair<String, Int?> {
        val annualExtendedTrialPlan = FPUtils.isAnnualExtendedFreeTrialUser(subscriptionPreference?.subscriptionPlans).second
        val monthlyExtendedTrialPlan = FPUtils.isMonthlyExtendedFreeTrialUser(subscriptionPreference?.subscriptionPlans).second
        val annualPlan = FPUtils.isAnnualPlan(subscriptionPreference?.subscriptionPlans)
        val monthlyPlan = FPUtils.isMonthlyPlan(subscriptionPreference?.subscriptionPlans)
        return if (FPUtils.isNoFreeTrialUser(subscriptionPreference?.subscriptionPlans)) {
            Pair(CheckoutBannerType.REENROLLING.value, null)
        } else if (subscriptionPreference?.returningCustomer == true &&
            (annualExtendedTrialPlan.trialDuration != null || monthlyExtendedTrialPlan.trialDuration != null)
        ) {
            Pair(CheckoutBannerType.TRIAL.value, annualExtendedTrialPlan.trialDuration ?: monthlyExtendedTrialPlan.trialDuration)
        } else if (subscriptionPreference?.returningCustomer == false &&
            (annualPlan?.trialDuration != null || monthlyPlan?.trialDuration != null)
        ) {
            Pair(CheckoutBannerType.TRIAL.value, annualPlan?.trialDuration ?: monthlyPlan?.trialDuration)
        } else {
            Pair(CheckoutBannerType.REENROLLING.value, null)
        }
    }

    fun fireServerSideTagTrackState(subEvent: String) {
        // Outside checkout mode, and when no analytics data is available, nothing is sent.
        if (isCheckoutMode) {
            getServerSideTagCheckoutAnalyticsData()?.apply {
                this.subEvent = subEvent
                Util.serverSideTagAgentTrackState(this)
            }
        }
    }

    /**
     * Falls back to 0 when the order or checkout data is missing.
     */
    val storeId: Int
        get() = if (isEditOrderMode()) {
            editOrder.value?.data?.storeId?.toInt() ?: 0
        } else {
            checkout.value?.data?.storeId ?: 0
        }

    @Bindable
    fun getSnsTermsVisibility(): Boolean {
        return checkout.value?.data?.snsSubExists ?: false
    }

    fun isNewSNSUser(): Boolean {
        // Preferences are read on every call.
        return checkout.value?.data?.snsSubExists == true && UserPreferences(mContext).snSAllSubscriptionList?.isNewSnSUser == true
    }

    @Bindable
    fun getFpSubscriberDisclaimerVisibility(): Boolean {
        // A non-empty status message is also required, even when FP checkout is enabled.
        if (isFPCheckoutEnabled || getFpOrderSummaryDisclaimerVisibilty()) {
            return fpSubscriberStatusMessage().isNullOrEmpty().not()
        }
        return false
    }

    @Bindable
    fun getFpOrderSummaryDisclaimerVisibilty(): Boolean {
        return checkout.value?.data?.subscriptionPreference?.subscriptionPlans?.any { it.selected == true }
            ?: false
    }

    fun getAddedPlanHeadingText(): Pair<String, String> {
        var plansText = ""
        if (checkout.value != null && checkout.value?.data != null && checkout.value?.data?.subscriptionPreference != null
            && checkout.value?.data?.subscriptionPreference?.subscriptionPlans != null
        ) {
            // forEach keeps overwriting, so the last selected plan wins. Any caption other than
            // the annual one is labelled monthly.
            checkout.value?.data?.subscriptionPreference?.subscriptionPlans?.forEach {
                if (it.selected == true) {
                    plansText = if (it.caption?.equals(getString(R.string.annual_plan), true) == true) {
                        getString(R.string.annual_plan) + " " + (it.pricingDetailLine1 ?: "")
                    } else {
                        getString(R.string.monthly_plan) + " " + (it.pricingDetailLine1 ?: "")
                    }
                }
            }
        }
        // The second value swaps "/" for " Per ", so "$9.99/mo" becomes "$9.99 Per mo". Both
        // values are empty when no plan is selected.
        return Pair(plansText, plansText.replace("/", " Per "))
    }

    /**
     * Calling API to switch on/off FP checkout feature.
     */
    fun getFpCheckoutFlowABTestValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_FP_CHECKOUT_FLOW_PLACEMENT.getCampaignId(),
            "",
            true,
            object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // This is set from an asynchronous callback. It is true only for the FP
                    // placement response whose value equals mbox_content_b, ignoring case. Any
                    // other response resets it to false.
                    setFpCheckoutFlowABTestFlag(
                        if (responseV2 is ABTestingResponseV2.PrefetchFpCheckoutFlowPlacement) {
                            responseV2.abTestValue.equals(
                                Settings.GetSingltone().getAppContext()
                                    .getString(R.string.mbox_content_b), true
                            )
                        } else {
                            false
                        }
                    )
                }
            })
    }

    fun fpDisclaimerText(): SpannableString {
        // The card fields read below were refreshed inside fetchDisclaimerTextFromUtils.
        val disclaimerText = fetchDisclaimerTextFromUtils()?.asSpannableString()
        val cardTypeText = String.format(
            getString(R.string.fp_card_type_ending_in_number),
            cardSubType,
            cardLast4Digits
        )
        return bold(disclaimerText, cardTypeText)
    }

    fun fetchDisclaimerTextFromUtils(): String? {
        // This must run first so the card type and last digits passed below reflect the current
        // checkout.
        checkPaymentDetails()
        val isReturningCustomer = checkout.value?.data?.subscriptionPreference?.returningCustomer
        val subscriptionPlans = checkout.value?.data?.subscriptionPreference?.subscriptionPlans
        return FPUtils.fpOrderSummaryDisclaimerText(
            bannerDisclaimerPreferences,
            isReturningCustomer,
            subscriptionPlans,
            cardSubType,
            cardLast4Digits,
            isPaymentAdded
        )
    }

    fun checkPaymentDetails() {
        // Only the first credit-card allocation counts, matched case-insensitively. If there is
        // none, the previous card values are kept.
        checkout.value?.data?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.find {
            it.paymentTypeValue.paymentType.equals(MethodsInPaymentV2.CreditCard.nameInResponse, true)
        }?.apply {
            isPaymentAdded = this.token?.isNotNullOrEmpty()
            cardSubType = this.paymentSubType
            // A token shorter than 4 characters is used whole, and a null token gives "".
            cardLast4Digits = this.token?.takeLast(4).orEmpty()
        }
    }

    fun showMedalliaSurveyForm(orderId: String) {
        // Only MTO checkout triggers the survey parameters.
        if (mtoCheckoutMode) {
            val customParams = HashMap<String, Any>()
            customParams["storeId"] = storeId
            // Lowercasing with Locale.US keeps the value independent of the device locale.
            customParams["banner"] = mContext.getString(Banners.getCurrentBanner().getDisplayName()).lowercase(Locale.US)
            customParams["fulfillmentOrderNumber"] = orderId
            customParams["medalliaTrigger"] = "deliOrder"
            AnalyticsModuleHelper.setCustomParametersToMedallia(customParams)
        }
    }

    fun setDynamicShipping(value: Boolean?) {
        if (this.isDynamicShipping != value)
            this.isDynamicShipping = value
    }
}
