/*
 * Backs the plan review screen by loading enrollment details and payment wallet details, then
 * copying the first wallet card into base-class payment state and the bindable fields. From that
 * state it derives the card error, CVV visibility and confirm-button status. Click tags from the
 * layout are routed either to navigation values or to single-shot events that the screen observes.
 * After the subscription call returns, helper methods pack response fields into a Bundle and post
 * a ScreenNavigation. Disclaimer text comes from banner preferences, and analytics strings are
 * built from subscription status, launch mode and flow type.
 */
package com.gg.uma.feature.fp.viewmodel

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CreateDiscountedSubscriptionResponse
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.PaymentMethodsItem
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.model.SubscriptionAndPaymentWalletDetails
import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.io.Serializable

class FPSelectedPlanReviewViewModel constructor(
    private val fPRepository: FPRepository,
    private val mAccountRepository: AccountRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences? = null
) : FPBaseViewModel(fPRepository, mAccountRepository),
    OnClick<Any> {

    /**
     * Resolved once at construction and shown by updateSubscriptionDetails when launchMode is 3,
     * in place of the card summary.
     */
    var addCreditCardString: String = getString(R.string.enter_payment_error_msg)
    /**
     * Created on first access and fired by onActionButtonClick only after the base handling has
     * run; the screen observes it to start the create or reinstate call.
     */
    val createOrReinstateSubscription by lazy {
        SingleLiveEvent<Any>()
    }
    /**
     * Fired only by the FRESH_PASS_ADD_NEW_CARD tag.
     */
    val openPaymentPage by lazy {
        SingleLiveEvent<Any>()
    }

    @get:Bindable
    var subscriptionTitle: String = ""
        set(value) {
            // Notifies only on a real change, so data binding redraws just when the title differs;
            // last4 and cardType below notify on every assignment, even with an equal value.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.subscriptionTitle)
            }
        }

    @get:Bindable
    var creditCardText: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.creditCardText)
            }
        }

    var isSheerVerifiedUser: Boolean? = false
    var isFreshUser: Boolean = false
    var planPriceDetail: String? = ""

    @get:Bindable
    var last4: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.last4)
        }
    @get:Bindable
    var cardType: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardType)
        }
    /**
     * Compared against 3 and 4 in this class; null or any other value falls through to the default
     * branches.
     */
    var launchMode: Int? = null
    var planDuration: Int? = null
    /**
     * Read only by the early-return gate in updatePaymentDetailsV2.
     */
    var updatePaymentCvvVisible = false
    /**
     * The liveData builder runs the fetch when the LiveData first becomes active, using whatever
     * fpPaymentApiConfigModel holds at that moment, and emits one wrapper.
     */
    val deliverySubscriptionPaymentDetailsV2 = liveData {
        val response = fPRepository.fetchDeliverySubscriptionPaymentWalletDetails(fpPaymentApiConfigModel)
        emit(response)
    }
    var isUnsubscribedUser: Boolean = false
    var isNoFreeTrial = false

    /**
     * Checks run in priority order. First, with the pre-churn flag on, an ACTIVE or TRIAL status
     * plus RetentionAnnual and Retention give the pre-churn text. Next, a trial with free trial
     * allowed gets the trial text with its first "%@" replaced by planDuration, so 30 gives "30".
     * Otherwise the remaining status and trial combinations pick the text. Any branch returns null
     * when bannerDisclaimerPreferences is null.
     */
    fun getFreshPassDisclaimerText(): String? {
        if (UtilFeatureFlagRetriever.isFpPreChurnEnabled() &&
            ("ACTIVE".equals(subscriptionStatus, true) || "TRIAL".equals(subscriptionStatus, true))
        ) {
            if (discountType?.equals("RetentionAnnual", true) == true &&
                campaignType?.equals("Retention", true) == true
            ) {
                return bannerDisclaimerPreferences?.getFpPrechurnDisclaimerText()
            }
        }
        if (("TRIAL".equals(subscriptionStatus, true) || isSubscriptionStatusTrial) && !isNoFreeTrial) {
            if (planDuration != 0) {
                return bannerDisclaimerPreferences?.getFPTrialDiscliamerText()
                    ?.replaceFirst("%@", planDuration.toString())
            }
        }
        // Any status other than CANCELLED or ACTIVE, with free trial allowed, gets the trial text
        // with its "%@" left as is.
        return if (!"CANCELLED".equals(subscriptionStatus, true) &&
            !"ACTIVE".equals(subscriptionStatus, true) && !isNoFreeTrial
        ) {
            bannerDisclaimerPreferences?.getFPTrialDiscliamerText()
        } else if (isNoFreeTrial) {
            if (isExtendedTrialDuration == true && !isNoFreeTrial) {
                bannerDisclaimerPreferences?.getFPTrialDiscliamerTextV2()
                    ?.replaceFirst("%@", planDuration.toString())
            } else if (isNoFreeTrial && !flowType.equals("fp_pre_book_flow")) {
                bannerDisclaimerPreferences?.getFPNoFreeTrialDiscliamerText()
            } else {
                bannerDisclaimerPreferences?.getFPReEnrollingDiscliamerTextV2()
            }
        } else {
            // A CANCELLED or ACTIVE user with free trial allowed sees the duration-filled trial
            // text only for an extended trial with a non-zero planDuration; otherwise they see the
            // re-enrolling text.
            if (isExtendedTrialDuration == true && planDuration != 0) {
                return bannerDisclaimerPreferences?.getFPTrialDiscliamerText()
                    ?.replaceFirst("%@", planDuration.toString())
            }
            bannerDisclaimerPreferences?.getFPReEnrollingDiscliamerText()
        }
    }

    /**
     * Both fetches run one after the other in the same coroutine, enrollment first, and a single
     * combined value is emitted only after both return.
     */
    fun fetchDataV2(planId: String): LiveData<SubscriptionAndPaymentWalletDetails> = liveData {
        val response1 = fPRepository.fetchUserEnrollmentDetails(planId)
        val response2 = fPRepository.fetchDeliverySubscriptionPaymentWalletDetails(fpPaymentApiConfigModel)
        emit(SubscriptionAndPaymentWalletDetails(response1, response2))
    }

    /**
     * Null input is ignored. Each half is applied only when its wrapper holds data, and the button
     * status is recomputed once after both halves.
     */
    fun updateDetailsV2(data: SubscriptionAndPaymentWalletDetails?) {
        data?.let { response ->
            setGenericErrorMessage("")
            response.enrollmentDetails.data?.let {
                updateSubscriptionDetails(it)
            }
            response.paymentDetails.data?.let {
                updatePaymentDetailsV2(it)
            }
            updateConfirmButtonStatus()
        }
    }
    fun updatePaymentDetailsV2(it: PaymentWalletDetailsResponse) {
        // Reset to the placeholder first, so an early return or a missing card leaves the
        // enter-payment message, which updateCvvStatus then treats as a card error.
        creditCardText = getString(R.string.enter_payment_error_msg)
        // In update-payment mode, wait for the payment update unless the CVV prompt is shown
        if (!(launchMode == 3 && updatePaymentCvvVisible) &&
            (launchMode == 3 && !isPaymentUpdated)
        ) {
            return
        }
        var isPaymentMethod = false

        it.paymentMethods?.let { methods ->
            if (methods.isNotEmpty()) {
                // Only the first method in the response order is used.
                val paymentMethod: PaymentMethodsItem? = methods[0]
                paymentMethod?.let {

                    //Update payment details
                    setCcToken(it.token ?: "")
                    setTenderId(it.id ?: "")
                    setCustomerFullName(it.holderName ?: "")
                    setCcType(it.cardType ?: "")
                    setCcExpiryDate(it.expiryDate ?: "")
                    setCcZipCode(it.postalCode ?: "")
                    cardType = PaymentPreferences.instance.formatCardType(it.cardType)

                    setCardExpired(it.cardExpired ?: false)
                    setCardInvalid(it.inactive ?: false)
                    displayCVV = it.displayCVV ?: false
                    defaultAccount = it.defaultAccount ?: false

                    // The invalid-card flag is set for an expired, inactive, CVV-required or
                    // ineligible card; onClick also reads it to keep the disclaimer checkbox
                    // unchecked.
                    setInvalidCardTextEnabled(
                        getCardExpired() == true ||
                                getCardInvalid() == true ||
                                displayCVV == true ||
                                (it.isInEligibleForFreshPass == true )
                    )
                    // The summary uses the formatted card type and the last four characters of the
                    // token, so a token ending in 1234 shows 1234.
                    creditCardText = String.format(
                        getString(R.string.cart_type_ending_in_masked_number),
                        cardType,
                        it.token?.substring(it.token!!.length - 4)
                    )

                    // A null token gives an empty last4.
                    last4 = it.token?.substring(it.token!!.length - 4) ?: ""
                    isPaymentMethod = true
                }
                // Cleared only when a card was applied. It runs only for a non-empty list, so an
                // empty or null list leaves the card error to updateCvvStatus, which raises it
                // because the text is still the placeholder.
                setCardError(!isPaymentMethod)
            }
        }
        updateCvvStatus()
    }

    private fun updateSubscriptionDetails(it: UserEnrollmentDetails) {
        // Derived from the base-class subscriptionStatus with a case-sensitive match, not from the
        // argument.
        isFreshUser = subscriptionStatus == "Fresh"
        // In launch mode 3 the card is marked in error, the add-card message is shown and the
        // action button is disabled, until payment details pass the gate in
        // updatePaymentDetailsV2.
        if (launchMode == 3) {
            setCardError(true)
            creditCardText = addCreditCardString
            setGenericErrorMessage("")
            enableActionBtn = false
        }
        // A missing terms id is stored as 0.
        setSubscriptionTermsId(it.subscriptionTermsId ?: 0)
    }

    private fun updateCvvStatus() {
        // The card error is only raised here, never cleared. CVV display or an unchanged
        // placeholder text both set it.
        setCvvTextVisibility(displayCVV == true)
        if (getCvvTextVisibility() || creditCardText == getString(R.string.enter_payment_error_msg)) {
            setCardError(true)
        }
    }

    /**
     * Null input is ignored. On data, the error message is cleared, payment state is applied and
     * the button status is recomputed.
     */
    fun paymentApiSuccessV2(data: DataWrapper<PaymentWalletDetailsResponse>?) {
        data?.let { response ->
            setGenericErrorMessage("")
            updatePaymentDetailsV2(response.data)
            updateCvvStatus()
            updateConfirmButtonStatus()
        }
    }

    /**
     * Returns the screen to a no-card state: the error is shown, the card is flagged, the
     * placeholder is shown, the button is disabled and the CVV prompt is hidden.
     */
    fun paymentApiFailure(error: String) {
        setGenericErrorMessage(error)
        setCardError(true)
        creditCardText = getString(R.string.enter_payment_error_msg)
        enableActionBtn = false
        setCvvTextVisibility(false)
    }

    fun enrollmentDetailsApiSuccess(data: DataWrapper<UserEnrollmentDetails>?) {
        data?.let { response ->
            setGenericErrorMessage("")
            updateSubscriptionDetails(response.data)
            updateCvvStatus()
            updateConfirmButtonStatus()
        }
    }

    fun enrollmentDetailsApiFailure(error: String) {
        // Leaves card and CVV state untouched; only the message and the button change.
        setGenericErrorMessage(error)
        enableActionBtn = false
    }


    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // Tags must match the strings set in the layout; an unknown tag does nothing.
        when (tag) {
            "WALLET_SELECTED_CARD" -> {
                fpWalletSelectCardPaymentClick.call()
            }

            "FRESH_PASS_TERMS" -> {

                val tncUrl = AllWebviewUrl.getFPTermsConditionsURL()
                val title = getString(R.string.unlimited_delivery_terms_conditions)
                screenNavigationLiveData.value = getWebViewScreenNavigation(tncUrl, title)
            }

            "FRESH_PASS_CHECKBOX" -> {
                // The view must be the checkbox itself, or the cast throws.
                val checkBox = view as AppCompatCheckBox
                if (getInvalidCardTextEnabled())
                    // A card flagged invalid forces the box unchecked before its state is stored,
                    // so the disclaimer cannot be accepted with that card.
                    checkBox.isChecked = false

                setDisclaimerChecked(checkBox.isChecked)
                updateConfirmButtonStatus()
            }

            "FRESH_PASS_FAQ" -> {
                val tncUrl = AllWebviewUrl.getFPFaqURL()
                val title = getString(R.string.unlimited_delivery_faq)
                screenNavigationLiveData.value = getWebViewScreenNavigation(tncUrl, title)
            }

            "FRESH_PASS_ADD_NEW_CARD" -> {
                openPaymentPage.call()
            }

            "add_payment_method" -> {
                // Fires the same event as WALLET_SELECTED_CARD, adding an analytics action only in
                // the pre-book flow.
                if (flowType == "fp_pre_book_flow")
                {
                    AnalyticsReporter.reportAction(AnalyticsAction.FP_PREBOOK_ADD_NEW_CARD_ACTION)
                }
                fpWalletSelectCardPaymentClick.call()
            }

            "FRESH_PASS_SELECTED_CARD" -> {
                updatePaymentClick.call()
            }

            "FRESH_PASS_CONFIRM_CVV" -> {
                updatePaymentClick.call()
            }
        }
    }

    override fun onActionButtonClick() {
        // Base handling runs first, then the create-or-reinstate event fires.
        super.onActionButtonClick()
        createOrReinstateSubscription.call()
    }

    fun getFpChangePlanCompleteNavigation(
        planId: String?,
        createSubscriptionResponse: CreateSubscriptionResponse
    ) {
        val bundle = Bundle()
        bundle.putBoolean("confirm_screen_first_launch", true)
        bundle.putString("subscriptionPlanId", planId)
        bundle.putString("fpFlowType", flowType)
        bundle.putBoolean("fpUserOnTrial", isSubscriptionStatusTrial)
        // The response is cast to Serializable to fit the Bundle; a null isSheerVerifiedUser below
        // is sent as false.
        bundle.putSerializable("create_subscription_res", createSubscriptionResponse as Serializable)
        bundle.putBoolean("isSheerVerified", isSheerVerifiedUser?:false)
        bundle.putString("subscription_renewel_date", renewalDate)
        bundle.putString("subscription_expiry_date", currentPlanExpiryDate)
        screenNavigationLiveData.value = ScreenNavigation(screenNavigationAction = R.id.fpChangePlanCompleteFragment, bundle)
    }

    fun getFpSubscriptionCompleteNavigation(
        data: CreateSubscriptionResponse?, discountData: CreateDiscountedSubscriptionResponse?
    ) {
        // Defaults from view-model state go in first. The chosen branch then overwrites
        // trialDuration and the discounted and extended keys with response values.
        val bundle = Bundle()
        bundle.putBoolean("is_annual_or_monthly_discounted", isAnnualOrMonthlyDiscounted?:false)
        bundle.putString("fpFlowType", flowType)
        bundle.putBoolean("returning_customer", isReturningCustomer?:false)
        bundle.putBoolean("is_extended_trial_duration", isExtendedTrialDuration?:false)
        bundle.putInt("trialDuration", trialDuration ?: 0)

        // The plain response takes precedence over the discounted one; when both are null nothing
        // is posted.
        if (data != null) {
            screenNavigationLiveData.value = ScreenNavigation(
                screenNavigationAction = R.id.fPSubscriptionCompletedFragment,
                bundle.apply {
                    putString("fp_subscription_status", data.createSubscriptionRoot?.status?:"")
                    putString("fp_subscription_type", data.createSubscriptionRoot?.subscriptionType ?:"")
                    putString("plan_price", data.createSubscriptionRoot?.fee ?: "")
                    putInt("trialDuration", data.createSubscriptionRoot?.initialTrialInDays?:0)
                    putBoolean("is_annual_or_monthly_discounted", data.createSubscriptionRoot?.isDiscountedPrice?:false)
                    putBoolean("is_extended_trial_duration", data.createSubscriptionRoot?.isExtendedTrialDuration ?:false)
                    putBoolean("isSheerVerified", isSheerVerified)
                }
            )
        } else if (discountData != null) {
            screenNavigationLiveData.value = ScreenNavigation(
                screenNavigationAction = R.id.fPSubscriptionCompletedFragment,
                bundle.apply {
                    putString("fp_subscription_status", discountData.subscriptionEnrollmentDetails?.currentPlan?.subscriptionStatus ?:"")
                    putString("fp_subscription_type", discountData.subscriptionEnrollmentDetails?.currentPlan?.subscriptionType ?:"")
                    putString("plan_price", discountData.subscriptionEnrollmentDetails?.currentPlan?.fee ?:"")
                    putInt("trialDuration", discountData.subscriptionEnrollmentDetails?.initialTrialInDays?:0)
                    putBoolean("is_annual_or_monthly_discounted", discountData.subscriptionEnrollmentDetails?.isDiscountedPrice?:false)
                    putBoolean("is_extended_trial_duration", discountData.subscriptionEnrollmentDetails?.isExtendedTrialDuration?:false)
                    putBoolean("isSheerVerified", isSheerVerified)
                }
            )
        }
    }
    fun activationType(): String {
        // Launch modes 3 and 4 give "reinstate"; every other value, null included, gives "create",
        // after the enum name is lowercased.
        return if (launchMode == 3 || launchMode == 4) {
            ActivationType.REINSTATE
        } else {
            ActivationType.CREATE
        }.name.lowercase()
    }

    fun getSubscriptionFunnel(isAnnualPlan: Boolean): String {
        // Trial is checked before active, so an annual plan that is trial-eligible with ACTIVE
        // status yields "freshpass-trial-annual".
        val isTrialSubscription = (isFreeTrialEligible == true || isSubscriptionStatusTrial)
        val isActiveSubscription = subscriptionStatus.equals("ACTIVE", true)
        val subscriptionDetail = when {
            isAnnualPlan && isTrialSubscription -> {
                "freshpass-trial-annual"
            }
            isAnnualPlan && isActiveSubscription -> {
                "plan-selection:monthly|annual"
            }
            isAnnualPlan -> {
                "freshpass-annual"
            }
            !isAnnualPlan && isTrialSubscription -> {
                "freshpass-trial-monthly"
            }
            !isAnnualPlan && isActiveSubscription -> {
                "plan-selection:annual|monthly"
            }
            else -> {
                "freshpass-monthly"
            }
        }
        // A verified user gets a prefix, "snap-" when active and "snap:" otherwise. For example, a
        // monthly ACTIVE plan that is not trial-eligible gives
        // "snap-plan-selection:annual|monthly".
        return if (isSheerVerifiedUser == true) {
            if (isActiveSubscription) {
                String.format("snap-%s", subscriptionDetail)
            } else {
                String.format("snap:%s", subscriptionDetail)
            }
        } else {
            subscriptionDetail
        }
    }
    fun getNavValue(): String {
        // The pre-book flow is checked first. A subscribed, non-returning ACTIVE user returns the
        // full change CTA directly, without the plan-select wrapper.
        val subscriptionDetail = when {
            (flowType == "fp_pre_book_flow") -> {
                "freshpass-trial:prebook-plan-selection"
            }
            (!isUnsubscribedUser && isReturningCustomer != true) -> {
                if (subscriptionStatus.equals("ACTIVE", true)) {
                    return "cta:freshpass:manage-your-plan:change|button|change"
                } else {
                    "freshpass:manage-your-plan"
                }
            }
            else -> {
                "freshpass:landing-unsubscribed"
            }
        }
        // Every other case is wrapped, for example
        // "cta:freshpass:landing-unsubscribed|button|plan-select".
        return """cta:$subscriptionDetail|button|plan-select"""
    }

    enum class ActivationType {
        CREATE,
        REINSTATE
    }
}
