package com.gg.uma.feature.checkout.viewmodel

import android.text.Spanned
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import kotlinx.coroutines.launch
import java.util.HashMap

class CheckoutViewModel(val mRepository: CheckoutRepository) : BaseObservableViewModel(), TMXEndNotifier {
    private val bannerDisclaimerPreferences = BannerDisclaimerPreferences(Settings.GetSingltone().appContext)
    private val checkout: MutableLiveData<DataWrapper<Checkout>> = MutableLiveData()
    private val editOrder: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData()
    private var isCheckoutMode = false

    private var nameError = false
    private var shouldRefreshCart = false

    private var paymentContentDescV2: String? = null
    var isFPCheckoutEnabled = false
    private var isAutoAllocate = false

    private var isWineOrderCheckoutMode : Boolean = false
    private var marketPlaceCheckoutMode : Boolean = false
    private var mtoCheckoutMode : Boolean = false

    fun addPayPalImpression(argMap: HashMap<DataKeys, Any>) {
        val impressions = argMap[DataKeys.IMPRESSIONS]?.toString().orEmpty()
        val paypalTag = if (isCheckoutMode) "uma-chkout-paypal" else "uma-edit-order-paypal"
        // Appends after a comma and a space, for example "a" becomes "a, uma-chkout-paypal". If
        // there are no earlier impressions, the tag alone is stored.
        argMap[DataKeys.IMPRESSIONS] = if (impressions.isNotEmpty()) "$impressions, $paypalTag" else paypalTag
    }

    fun addBagPrefImpression(argMap: HashMap<DataKeys, Any>) {
        val impressions = argMap[DataKeys.IMPRESSIONS]?.toString().orEmpty()
        val bagPrefTag = if (getBagPrefToggleEnabled()) "bagprf-on" else "bagprf-off"
        // Appends after a bare comma, for example "a" becomes "a,bagprf-on".
        argMap[DataKeys.IMPRESSIONS] = if (impressions.isNotEmpty()) "$impressions,$bagPrefTag" else bagPrefTag
    }

    fun isPayPalImpressionRequired(): Boolean {
        // PayPal must be enabled. Beyond that, checkout mode always qualifies. In edit order, it
        // qualifies when no non-COA payment has a delta, when PayPal changed, or when PayPal is
        // the backup.
        return MethodsInPaymentV2.EWALLET.PayPal.enabled &&
                (isCheckoutMode ||
                        MethodsInPaymentV2.nonCOAPaymentsWithDelta().isEmpty() ||
                        MethodsInPaymentV2.EWALLET.PayPal.hasPaymentChange() ||
                        MethodsInPaymentV2.EWALLET.PayPal.isBackup())
    }


    /**
     * Sums the discounts of the promotions in the current order summary,
     * skipping null entries and "BTR" promotions.
     **/
    @Bindable
    fun getPromoCodeSavings() = (if (isEditOrderMode()) {
        // Edit order mode reads the edit order summary. A null anywhere along the chain yields
        // 0.0.
        editOrder.value?.data?.wysiwygOrderSummary?.promotions
    } else {
        checkout.value?.data?.wysiwygOrderSummary?.promotions
    })
        ?.asSequence()
        ?.filterNotNull()
        ?.filter { it.promotionTypeCode != "BTR" }
        ?.sumOf { it.discount ?: 0.0 }
        ?: 0.0

    /**
     * Builds the accessibility description of the contact info section.
     **/
    @Bindable
    fun getContactInfoContentDesc(): String {
        val contactHeader = getString(R.string.checkout_contact_info_edit_content_description)
        // Empty parts still leave their separating spaces.
        return "$contactHeader ${getContactNameRedesign()} ${getContactEmailRedesign()} ${getContactPhoneRedesign()} ${getSmsAlert()}"
    }

    /**
     * Builds the accessibility description of the gifting section.
     **/
    fun getGiftingContentDesc() = "${getString(if (isGiftingOn()) R.string.gifting_gift_for else R.string.gifting_make_gift)} ${if (isGiftingOn()) getGiftRecipientName() else ""} ${if (isCheckoutMode) getString(R.string.generic_edit_content_description) else ""}"

    /**
     * Builds the accessibility description of the payment method section.
     **/
    @Bindable
    fun getPaymentContentDesc() = "${getString(com.dornerel.andztp.R.string.mto_header_pay_in_store)}, ${getString(R.string.fp_payment_method)}"

    fun setPaymentContentDescV2(value: String) {
        // Notifies only on a real change, so an equal value does not trigger a rebind.
        if (paymentContentDescV2 != value) {
            paymentContentDescV2 = value
            notifyPropertyChanged(1129)
        }
    }

    /**
     * Builds the Prop 65 warning from the banner disclaimer preferences.
     **/
    fun prop65Warning(): Spanned = bannerDisclaimerPreferences.checkoutProp65Message.fromHtml()

    /**
     * Builds the FP subscriber status message shown in the order summary.
     **/
    fun fpSubscriberStatusMessage(): CharSequence {
        return when {
            // When the FP order summary disclaimer is visible, it takes priority over the
            // subscription-based text.
            getFpOrderSummaryDisclaimerVisibilty() -> fpDisclaimerText()
            else -> {
                // This has a side effect. The flag ends up true unless hasSubscription is exactly
                // false, so a null subscription state leaves it true. The disclaimer branch above
                // leaves the flag unchanged.
                isFPCheckoutEnabled = true
                when (checkout?.value?.data?.slots?.hasSubscription) {
                    true -> {
                        getYourOrderFpDisclaimer(checkout?.value?.data?.subscriptionPreference?.returningCustomer ?: false)
                    }
                    false -> {
                        isFPCheckoutEnabled = false
                        ""
                    }
                    else -> ""
                }
            }
        }
    }

    private fun getYourOrderFpDisclaimer(returningCustomer: Boolean): String {
        var fpDisclaimerText = ""
        // Every selected plan overwrites the text, so the last selected plan wins. If no plan is
        // selected, the result is "".
        checkout.value?.data?.subscriptionPreference?.subscriptionPlans?.forEach { planObject ->
            if (planObject.selected == true) {
                when {
                    // Branch order matters: an extended trial takes precedence over the monthly
                    // discount text, even for a monthly plan.
                    planObject.isExtendedTrialDuration == true -> {
                        fpDisclaimerText = getDisclaimerText(
                            bannerDisclaimerPreferences.fpCheckOutOrderExtendedTrialText,
                            planObject,
                            UserType.EXTENDED_TRIAL
                        )
                    }

                    // The caption is compared, ignoring case, with the localized monthly plan
                    // label.
                    planObject.caption.equals(getString(R.string.monthly_plan), true) &&
                            planObject.isDiscountedPrice == true &&
                            !returningCustomer &&
                            !Util.isFpNoFreeTrial(planObject.campaignRules?.isNoTrial) -> {
                        fpDisclaimerText = getDisclaimerText(
                            bannerDisclaimerPreferences.fpCheckOutMonthlyDiscountedUserText,
                            planObject,
                            UserType.MONTHLY_DISCOUNT
                        )
                    }

                    else -> {
                        // New customers on a plan with a trial get the dynamic trial text.
                        // Returning customers, or plans with no free trial, get the re-enrolling
                        // text.
                        when (returningCustomer || Util.isFpNoFreeTrial(planObject.campaignRules?.isNoTrial)) {
                            false -> {
                                fpDisclaimerText = getDisclaimerText(
                                    FPUtils.getCheckoutFpDynamicTrialText(
                                        bannerDisclaimerPreferences,
                                        planObject.regularTrialDuration
                                    ) ?: "",
                                    planObject,
                                    UserType.TRIAL
                                )
                            }

                            true -> {
                                fpDisclaimerText = getDisclaimerText(
                                    bannerDisclaimerPreferences.fpCheckOutOrderReEnrollingText,
                                    planObject,
                                    UserType.RETURNING
                                )
                            }
                        }
                    }
                }
            }
        }
        return fpDisclaimerText
    }

    private fun getDisclaimerText(
        disclaimerText: String,
        planObject: SubscriptionPlans,
        userType: UserType
    ): String {
        return when (userType) {
            UserType.EXTENDED_TRIAL -> {
                // Each %@ is filled from left to right. For example, "Try %@ at %@" with caption
                // "Monthly" and line "$9.99/mo" becomes "Try Monthly at $9.99/mo". Placeholders
                // without a value stay in the text, and values without a placeholder are dropped.
                disclaimerText.replaceFirst("%@", planObject.caption ?: "", true)
                    .replaceFirst("%@", planObject.pricingDetailLine1 ?: "", true)
                    .replaceFirst("%@", planObject.trialDuration.toString(), true)
            }

            UserType.MONTHLY_DISCOUNT -> {
                val offerPrice = String.format(
                    BannerUtils.getString(R.string.dollar_sign),
                    planObject.planPrice ?: ""
                )
                val price = String.format(
                    BannerUtils.getString(R.string.dollar_sign),
                    planObject.regularPlanPrice.toString()
                )
                // Fill order is offer price, discount duration, trial duration, then regular
                // price. The disclaimer text must use its placeholders in that order.
                disclaimerText.replaceFirst("%@", offerPrice, true)
                    .replaceFirst("%@", planObject.discountDuration.toString(), true)
                    .replaceFirst("%@", planObject.trialDuration.toString(), true)
                    .replaceFirst("%@", price, true)
            }

            else -> {
                disclaimerText.replaceFirst("%@", planObject.caption ?: "", true)
                    .replaceFirst("%@", planObject.pricingDetailLine1 ?: "", true)
            }
        }
    }

    fun getCartCategory(isCallForMtoReviewOrder: Boolean = false): CartCategory {
       return  if (marketPlaceCheckoutMode) {
            CartCategory.THREE_P_MARKETPLACE
        }else if (isCallForMtoReviewOrder || mtoCheckoutMode){
            CartCategory.ONE_P_MTO
        }
        else if (isWineOrderCheckoutMode) {
            CartCategory.ONE_P_WINE
        }else {
            CartCategory.ONE_P
        }
    }

    /**
     * The refreshCart default is read from shouldRefreshCart when each call is made, not when the
     * view model is created.
     */
    fun fetchCheckoutDetails(refreshCart: Boolean = shouldRefreshCart, isCallForMtoReviewOrder: Boolean = false) {
        // This precedence must match getCartCategory: marketplace wins over MTO, MTO over wine,
        // and ONE_P is the fallback.
        val category = if (marketPlaceCheckoutMode) {
            CartCategory.THREE_P_MARKETPLACE
        }else if (isCallForMtoReviewOrder || mtoCheckoutMode){
            CartCategory.ONE_P_MTO
        }
        else if (isWineOrderCheckoutMode) {
            CartCategory.ONE_P_WINE
        }
        else {
            CartCategory.ONE_P
        }

        viewModelScope.launch {
            var spinnerDataWrapper: DataWrapper<Checkout> = DataWrapper()
            spinnerDataWrapper =
                mRepository.getCheckoutDetailsCancellable(
                    category.label,
                    sellerId = getSellerId(),
                    cartId = if(isCallForMtoReviewOrder)CartPreferences(Settings.GetSingltone().appContext).mtoCartId.toString() else getCartId(),
                    refreshCart = refreshCart,
                    isWineCart = isWineCart(),
                    isAutoAllocate = isAutoAllocate()
                )
            // The auto-allocate flag applies to this one request only; later fetches send false
            // unless it is set again.
            setAutoAllocate(false)
            clearPlaceOrderErrors()
            // Without a bag fee preference in the response, the BYOB switch keeps its current
            // state.
            spinnerDataWrapper.data?.bagFeePreference?.let {
                setByobSwitchCheckedState(it.toggleEnabled)
            }
            // A removed gift is recorded only while checkout gifting is enabled.
            if (isCheckoutGiftingEnabled() && spinnerDataWrapper.data?.isGiftRemoved == true) {
                mRepository.setGiftingRemoved(true)
            }
            // The result is published before nameError is recomputed. If delivery information is
            // null, nameError keeps its previous value.
            getCheckout().value = spinnerDataWrapper
            val result: Checkout? = getCheckout().value?.data as? Checkout
            result?.orderDeliveryInformation?.let {
                nameError = Utils.isNameNull(
                    it.firstName,
                    it.lastName
                )
            }
            setFpBannerData()
        }
    }

}
