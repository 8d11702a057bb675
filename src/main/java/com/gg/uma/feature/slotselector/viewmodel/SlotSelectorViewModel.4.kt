package com.gg.uma.feature.slotselector.viewmodel

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.fp.CheckoutBanner
import com.gg.uma.api.model.fp.CheckoutBannerType
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.textToBoldSpan

/**
 * Holds the slot selector's FreshPass banner and call-to-action state for data binding, and
 * implements OnClick<Any> for the screen's click events.
 */
class SlotSelectorViewModel : BaseViewModel(), OnClick<Any> {

    /**
     * Starts with no value, so reads of value return null until a list is set.
     */
    private val slotTimesList: LiveData<List<OrderSlotTime>> = MutableLiveData()

    private var savedSlotSelection: OrderSlotTime? = null
    private var checkoutData: Checkout? = null
    private var subscriptionDetails: SubscriptionPlansDetails? = null
    private var bannerVisibility: Boolean? = null

    private var planDuration: String? = null

    private var isReturningCustomer = false
    private var isExtendedTrialDuration = false

    private var isFpNoFreeTrialUser = false

    private var headerWithSavingDUGTitle: String? = null
    private var headerWithSavingDUGSubTitle: String? = null
    private var fpContextualBannerTitle: String? = null
    private var fpContextualBannerDesc: String? = null
    private var fpContextualBannerContentDesc: String? = null
    private var fpContextualBannerLogo: Drawable? = null
    private var fpContextualBannerBg: Drawable? = null
    private var fpContextualBannerVisibility: Boolean? = null
    private var fpEnrolledBannerVisibility: Boolean? = null

    private var mode: Int = 0
    private var fpCheckoutFlowABTestFlag = false

    /**
     * The bound value is read from the FP benefits data, not from the backing field. The setter
     * only stores its argument and triggers a re-read; the same holds for the other header and
     * contextual banner getters below.
     */
    @Bindable
    fun getHeaderWithSavingDUGTitle(): String? {
        return getFPBenefitsData()?.contextualMsgBenefits?.headerWithSavingsDUG?.title
    }

    fun setHeaderWithSavingDUGTitle(headerWithSavingDUGTitle: String?) {
        this.headerWithSavingDUGTitle = headerWithSavingDUGTitle
        notifyPropertyChanged(BR.headerWithSavingDUGTitle)
    }

    @Bindable
    fun getHeaderWithSavingDUGSubTitle(): String? {
        return getFPBenefitsData()?.contextualMsgBenefits?.headerWithSavingsDUG?.subtitle
    }

    fun setHeaderWithSavingDUGSubTitle(headerWithSavingDUGSubTitle: String?) {
        this.headerWithSavingDUGSubTitle = headerWithSavingDUGSubTitle
        notifyPropertyChanged(BR.headerWithSavingDUGSubTitle)
    }

    @Bindable
    fun getFpContextualBannerTitle(): String? {
        return getFPBenefitsData()?.contextualMsgBenefits?.headerWithSavingsDelivery?.title
    }

    fun setFpContextualBannerTitle(fpContextualBannerTitle: String?) {
        this.fpContextualBannerTitle = fpContextualBannerTitle
        notifyPropertyChanged(BR.fpContextualBannerTitle)
    }

    @Bindable
    fun getFpContextualBannerDesc(): String? {
        return getFPBenefitsData()?.contextualMsgBenefits?.headerWithSavingsDelivery?.subtitle
    }

    fun setFpContextualBannerDesc(fpContextualBannerDesc: String?) {
        this.fpContextualBannerDesc = fpContextualBannerDesc
        notifyPropertyChanged(BR.fpContextualBannerDesc)
    }

    /** Accessibility text: title, description and the button description joined together. */
    @Bindable
    fun getFpContextualBannerContentDesc(): String {
        // The content description reads the title and description getters, so it follows the
        // benefits data rather than the values passed to the setters.
        return getFpContextualBannerTitle() + getFpContextualBannerDesc() + Settings.GetSingltone().appContext
            .getString(com.dornerel.mcommerce.android.R.string.button_description)
    }

    fun setFpContextualBannerContentDesc(fpContextualBannerContentDesc: String?) {
        this.fpContextualBannerContentDesc = fpContextualBannerContentDesc
        notifyPropertyChanged(BR.fpContextualBannerContentDesc)
    }

    @Bindable
    fun getFpContextualBannerLogo(): Drawable? {
        return ContextCompat.getDrawable(
            Settings.GetSingltone().appContext,
            com.dornerel.mcommerce.android.R.drawable.fp_contextual_banner_logo
        )
    }

    fun setFpContextualBannerLogo(fpContextualBannerLogo: Drawable?) {
        this.fpContextualBannerLogo = fpContextualBannerLogo
        notifyPropertyChanged(BR.fpContextualBannerLogo)
    }

    @Bindable
    fun getFpContextualBannerBg(): Drawable? {
        return ContextCompat.getDrawable(
            Settings.GetSingltone().appContext,
            com.dornerel.mcommerce.android.R.drawable.bg_fp_prebook_contextual_banner
        )
    }

    fun setFpContextualBannerBg(fpContextualBannerBg: Drawable?) {
        this.fpContextualBannerBg = fpContextualBannerBg
        notifyPropertyChanged(BR.fpContextualBannerBg)
    }

    fun setFpContextualBannerVisibility(fpContextualBannerVisibility: Boolean?) {
        this.fpContextualBannerVisibility = fpContextualBannerVisibility
        notifyPropertyChanged(BR.fpContextualBannerVisibility)
    }

    fun setFpEnrolledBannerVisibility(fpEnrolledBannerVisibility: Boolean?) {
        this.fpEnrolledBannerVisibility = fpEnrolledBannerVisibility
        notifyPropertyChanged(BR.fpEnrolledBannerVisibility)
    }

    fun setSubscriptionDetails(subscriptionDetails: SubscriptionPlansDetails?) {
        this.subscriptionDetails = subscriptionDetails
        // Banner visibility and plan duration are notified too, because the banner visibility
        // getter checks the subscription details.
        notifyPropertyChanged(BR.subscriptionDetails)
        notifyPropertyChanged(BR.bannerVisibility)
        notifyPropertyChanged(BR.planDuration)
    }

    fun setBannerVisibility(bannerVisibility: Boolean?) {
        this.bannerVisibility = bannerVisibility
        notifyPropertyChanged(BR.bannerVisibility)
    }

    fun setPlanDuration(planDuration: String?) {
        this.planDuration = planDuration
        notifyPropertyChanged(BR.planDuration)
    }

    fun setCheckoutData(checkoutData: Checkout?) {
        this.checkoutData = checkoutData
        notifyPropertyChanged(BR.checkoutData)

    }

    fun setReturningCustomer(isReturningCustomer: Boolean) {
        this.isReturningCustomer = isReturningCustomer
        notifyPropertyChanged(BR.returningCustomer)
    }

    fun setExtendedTrialDuration(isExtendedTrialDuration: Boolean) {
        this.isExtendedTrialDuration = isExtendedTrialDuration
        notifyPropertyChanged(BR.extendedTrialDuration)
    }

    fun setFpNoFreeTrialUser(isFpNoFreeTrialUser: Boolean) {
        this.isFpNoFreeTrialUser = isFpNoFreeTrialUser
        notifyPropertyChanged(BR.fpNoFreeTrialUser)
    }


    private val _fpPrebookBannerVisibility = MutableLiveData<Boolean>()

    /** Also publishes the computed visibility to the prebook banner LiveData. */
    @Bindable
    fun getBannerVisibility(): Boolean? {
        val isVisible = getFPBenefitsData() != null && isInitialServiceTypeDelivery() && getSubscriptionDetails() != null
        _fpPrebookBannerVisibility.postValue(isVisible)
        return isVisible
    }

    fun getCTAText(
        planDuration: String,
        returningCustomer: Boolean,
        extendedTrialUser: Boolean,
        isFpNoFreeTrialUser: Boolean
    ): SpannableStringBuilder {
        // && binds tighter than ||, so this means (returning and not extended trial) or
        // no-free-trial. For example, a returning extended-trial user who is also a no-free-trial
        // user still gets the unsubscribe text.
        return if (returningCustomer && !extendedTrialUser || isFpNoFreeTrialUser) {
            SpannableStringBuilder().append(
                Settings.GetSingltone().appContext
                    .getString(com.dornerel.mcommerce.android.R.string.freshpass_unsubscribe_get_started)
            )
        } else {
            // The plan duration fills the format placeholder, and the FREE text inside the result
            // is set in bold.
            java.lang.String.format(
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.start_free_trial_txt),
                planDuration
            ).textToBoldSpan(
                Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.all_caps_free_txt),
                com.dornerel.andztp.R.font.nunito_sans_bold
            )
        }
    }

    fun getEnrolledBannerText(): SpannableStringBuilder {
        return Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.enrolled_user_message)
            .textToBoldSpan(
                Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.fresh_pass_txt),
                com.dornerel.andztp.R.font.nunito_sans_bold
            )
    }

    fun saveSelectedSlot(index: Int) {
        // A null list leaves the selection null. An index outside the list throws instead of
        // clearing the selection.
        savedSlotSelection = slotTimesList.value?.get(index)
    }

    fun showFPCheckout(checkout: Checkout?) {
        // Every branch that cannot build a banner marks the FP checkout as not shown. A null
        // showSubscriptionPlans is the exception: it changes nothing and leaves the earlier shown
        // state in place.
        checkout?.let { checkoutResponse ->
            checkoutResponse.showSubscriptionPlans?.let {
                if (isFPCheckoutBannerShown(checkoutResponse) && fpCheckoutFlowABTestFlag) {
                    // Marked shown before the banner data is looked up. The fallbacks below set it
                    // back to false when no banner data exists for the service type.
                    setFPCheckoutShown(true)
                    checkoutResponse.slots?.let { slots ->
                        if (isNoFreeTrialUser(checkoutResponse.subscriptionPreference?.subscriptionPlans)) {
                            setFPBannerForNoFreeTrialUser(
                                getFPCheckoutBannerData(),
                                hasSubscription = slots.hasSubscription == true
                            )
                        } else {
                            if (slots.hasSubscription == true) {
                                getFPCheckoutBannerData()?.let {
                                    setFpBannerForDiscountedUser(
                                        checkoutResponse, it, hasSubscription = true, ""
                                    )
                                } ?: setFPCheckoutShown(false)
                            } else {
                                checkoutResponse.subscriptionPreference?.returningCustomer?.let { isReturningCustomer ->
                                    var type = if (UtilFeatureFlagRetriever.isFpDug5() && mode == 1) {
                                        if (getServiceTypeDisplayText().equals(
                                                "pickup", ignoreCase = true
                                            )
                                        ) {
                                            if (isReturningCustomer) CheckoutBannerType.REENROLLING.value else CheckoutBannerType.TRIAL.value
                                        } else {
                                            if (planTypeReEnrollingUser(isReturningCustomer, slots)) {
                                                CheckoutBannerType.FLASH_REENROLLING.value
                                            } else if (planTypeReEnrollingUser(isReturningCustomer.not(), slots)) {
                                                CheckoutBannerType.FLASH_TRIAL.value
                                            } else {
                                                if (isReturningCustomer) CheckoutBannerType.REENROLLING.value else CheckoutBannerType.TRIAL.value
                                            }
                                        }
                                    } else {
                                        if (planTypeReEnrollingUser(isReturningCustomer, slots)) {
                                            CheckoutBannerType.FLASH_REENROLLING.value
                                        } else if (planTypeReEnrollingUser(isReturningCustomer.not(), slots)) {
                                            CheckoutBannerType.FLASH_TRIAL.value
                                        } else {
                                            if (isReturningCustomer) CheckoutBannerType.REENROLLING.value else CheckoutBannerType.TRIAL.value
                                        }
                                    }
                                    getFPCheckoutBannerData()?.let {
                                        setFpBannerForDiscountedUser(
                                            checkoutResponse, it, hasSubscription = false, type
                                        )
                                    } ?: setFPCheckoutShown(false)
                                } ?: setFPCheckoutShown(false)
                            }
                        }
                    } ?: setFPCheckoutShown(false)
                } else {
                    setFPCheckoutShown(false)
                }
            }
        } ?: setFPCheckoutShown(false)
    }

    /** Function returns the checkout banner part of FP BE response */
    fun getFPCheckoutBannerData(): List<CheckoutBanner>? {
        // Matching is case-insensitive. Any service type other than delivery or pickup yields
        // null, which makes callers mark the banner as not shown.
        return if (getServiceTypeDisplayText().equals("Delivery", true)) {
            getFPBenefitsData()?.newBenefitsCard?.checkoutBanner
        } else if (getServiceTypeDisplayText().equals("pickup", true)) {
            getFPBenefitsData()?.newBenefitsCard?.checkoutDugBanner
        } else {
            null
        }
    }

    fun isFPCheckoutBannerShown(checkout: Checkout?): Boolean {
        return FPUtils.fpCheckoutBannerHiddenTimeOver() && isShowSubscriptionPlans(
            checkout?.showSubscriptionPlans
        )
    }

    fun isShowSubscriptionPlans(showSubscriptionPlans: Boolean?): Boolean {
        // && binds tighter than ||, so pickup qualifies only with DUG5 on, while delivery needs
        // only showSubscriptionPlans to be true.
        return showSubscriptionPlans == true && (getServiceTypeDisplayText().equals(
            "Delivery", true
        ) || getServiceTypeDisplayText().equals(
            "pickup", true
        ) && UtilFeatureFlagRetriever.isFpDug5())
    }

    fun planTypeReEnrollingUser(returningCustomer: Boolean, slotInfo: Slots): Boolean {
        // A null isFlashStore counts as not a flash store.
        return (returningCustomer && slotInfo.isFlashStore == true)
    }

    fun isNoFreeTrialUser(data: List<SubscriptionPlans>?): Boolean {
        // True if any plan has a no-trial campaign rule. A null or empty list gives false.
        data?.forEach {
            if (it.campaignRules?.isNoTrial == true) return true
        }
        return false
    }

    private fun setFpBannerForDiscountedUser(
        checkoutResponse: Checkout,
        checkoutBanner: List<CheckoutBanner>,
        hasSubscription: Boolean,
        planType: String
    ) {
        val subscriptionPlans = checkoutResponse.subscriptionPreference?.subscriptionPlans
        // The order matters. Extended free trial wins first, and only without a subscription.
        // Annual discount applies with or without a subscription, and monthly discount only
        // without one. Everything else falls through to the non-discount text.
        if (FPUtils.isAnnualExtendedFreeTrialUser(subscriptionPlans).first && !hasSubscription) {
            setFpBannerForExtendedFreeTrialUser(
                FPUtils.isAnnualExtendedFreeTrialUser(subscriptionPlans).second,
                checkoutBanner
            )
        } else if (FPUtils.isMonthlyExtendedFreeTrialUser(subscriptionPlans).first && !hasSubscription) {
            // extended trail user with No Subscription
            setFpBannerForExtendedFreeTrialUser(
                FPUtils.isMonthlyExtendedFreeTrialUser(subscriptionPlans).second,
                checkoutBanner
            )
        } else if (isAnnualDiscountedUser().first) {
            // Annual Discounted user
            val subscriptionPlanData = isAnnualDiscountedUser().second
            // With DUG5 on and no subscription, the annual discount banner is used directly,
            // skipping the plan-selected and flash-store check below.
            if (UtilFeatureFlagRetriever.isFpDug5() && !hasSubscription) {
               setFpBannerForAnnualDiscountedUser(subscriptionPlanData, checkoutBanner)
            } else {
                // A selected FP plan, or a flash store on delivery, gets the non-discount text
                // even for an annual discounted user.
                if (Util.isFpPlanSelected(checkoutResponse) || (checkoutResponse.slots?.isFlashStore == true && getServiceTypeDisplayText().equals(
                        "Delivery", true
                    ))
                ) {
                    setBannerTextWithDiscountFlagDisable(checkoutBanner, hasSubscription, planType)
                } else {
                    setFpBannerForAnnualDiscountedUser(subscriptionPlanData, checkoutBanner)
                }
            }
        } else if (isMonthlyDiscountedUser().first && !hasSubscription) {
            // Monthly Discounted with no subscription
            if (UtilFeatureFlagRetriever.isFpDug5()) {
                // With DUG5 on, monthly discounted users get the annual discount banner layout,
                // filled with their monthly plan data.
                setFpBannerForAnnualDiscountedUser(isMonthlyDiscountedUser().second, checkoutBanner)
            } else {
                setFpBannerForMonthlyDiscountUser(isMonthlyDiscountedUser().second, checkoutBanner)
            }
        } else {
            setBannerTextWithDiscountFlagDisable(checkoutBanner, hasSubscription, planType, subscriptionPlans)
        }
    }

}
