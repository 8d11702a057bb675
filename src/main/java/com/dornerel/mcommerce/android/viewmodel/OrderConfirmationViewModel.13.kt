package com.dornerel.mcommerce.android.viewmodel

import android.text.SpannableString
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.extension.replaceDashesWithTo
import com.gg.uma.feature.checkout.viewmodel.UserType
import com.gg.uma.util.FPUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.RoktHelper
import java.util.Locale

class OrderConfirmationViewModel : BaseObservableViewModel() {

    private val bannerDisclaimerPreferences = BannerDisclaimerPreferences

    private var order: MutableLiveData<DataWrapper<PlaceOrderResponse>>? = null
    private var mPlaceOrderResponse: PlaceOrderResponse? = null

    private var fpOrderConfirmationDisclaimerText: SpannableString? = null
    private var isCheckoutMode = false

    fun fpSubscriberStatusMessage(): CharSequence? {
        // When the summary disclaimer is visible, the stored text is returned and the subscription
        // details are not read.
        return if (fpOrderSummaryDisclaimerVisibilty) {
            fpOrderConfirmationDisclaimerText
        } else {
            // With no subscription preference, an empty spannable is returned.
            mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.let { subscriptionPref ->
                val userType =
                    subscriptionPref.getSubscriptionPlan()
                        ?.getCaption()?.equals(
                            getString(R.string.monthly_plan), true
                        )
                val fpSubscriptionType =
                    getFPSubscriptionType(mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionType)
                var disclaimerText = ""
                // The disclaimer stays empty unless the subscription type resolves to the annual
                // or the monthly plan string.
                if (fpSubscriptionType == getString(
                        R.string.fp_annual_plan
                    ) || fpSubscriptionType == getString(
                        R.string.fp_monthly_plan
                    )
                ) {
                    // Branch order matters: extended trial wins over returning customer, which
                    // wins over the trial-length and discount checks below.
                    if (subscriptionPref.getSubscriptionPlan()
                            ?.isExtendedTrialDuration() == true
                    ) {
                        disclaimerText = getDisclaimerText(
                            bannerDisclaimerPreferences.getFPCheckOutOrderExtendedTrialText(),
                            mPlaceOrderResponse,
                            UserType.EXTENDED_TRIAL
                        )
                    } else if (subscriptionPref.getReturningCustomer() == true) {
                        disclaimerText = getDisclaimerText(
                            bannerDisclaimerPreferences.getFPCheckOutOrderReEnrollingText(),
                            mPlaceOrderResponse,
                            UserType.RETURNING
                        )
                    } else {
                        // A trial duration of 0 gets the same re-enrolling text as a returning
                        // customer.
                        if (subscriptionPref.getSubscriptionPlan()
                                ?.getTrialDuration() == 0
                        ) {
                            disclaimerText = getDisclaimerText(
                                bannerDisclaimerPreferences.getFPCheckOutOrderReEnrollingText(),
                                mPlaceOrderResponse,
                                UserType.RETURNING
                            )
                        } else {
                            if (userType == true && subscriptionPref.getSubscriptionPlan()
                                    ?.isDiscountedPrice() == true
                            ) {
                                disclaimerText = getDisclaimerText(
                                    bannerDisclaimerPreferences.getFPCheckOutMonthlyDiscountedUserText(),
                                    mPlaceOrderResponse,
                                    UserType.MONTHLY_DISCOUNT
                                )

                            } else {
                                // If no dynamic trial text is available, an empty template is
                                // used, so the disclaimer comes out empty.
                                disclaimerText = getDisclaimerText(
                                    FPUtils.getCheckoutFpDynamicTrialText(
                                        bannerDisclaimerPreferences,
                                        subscriptionPref.getSubscriptionPlan()
                                            ?.getRegularTrialDuration()
                                    ) ?: "", mPlaceOrderResponse, UserType.TRIAL
                                )
                            }
                        }
                    }
                }
                disclaimerText
            } ?: "".asSpannableString()
        }
    }

    // Fills the "%@" placeholders of the disclaimer one after another with the plan details
    private fun getDisclaimerText(
        disclaimerText: String,
        mPlaceOrderResponse: PlaceOrderResponse?,
        userType: UserType
    ): String {
        // Each replaceFirst fills the next "%@" in turn, so the argument order must match the
        // placeholder order in the template. Without a subscription preference, the result is
        // empty.
        return mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.let { subscriptionPref ->
            when (userType) {

                UserType.EXTENDED_TRIAL -> {
                    disclaimerText.replaceFirst(
                        "%@",
                        subscriptionPref.getSubscriptionPlan()
                            ?.getCaption() ?: "", true
                    ).replaceFirst(
                        "%@",
                        subscriptionPref.getSubscriptionPlan()
                            ?.getPricingDetailLine1() ?: "", true
                    ).replaceFirst(
                        "%@",
                        subscriptionPref.getSubscriptionPlan()
                            ?.getTrialDuration().toString(), true
                    )
                }

                // Four placeholders, in order: plan price, discount duration, trial duration and
                // regular plan price. Both prices are formatted through the dollar_sign resource.
                UserType.MONTHLY_DISCOUNT -> {
                    disclaimerText.replaceFirst(
                        "%@",
                        java.lang.String.format(
                            BannerUtils.getString(R.string.dollar_sign),
                            subscriptionPref.getSubscriptionPlan()
                                ?.getPlanPrice() ?: ""
                        ),
                        true
                    ).replaceFirst(
                        "%@",
                        subscriptionPref.getSubscriptionPlan()
                            ?.getDiscountDuration()
                            .toString(), true
                    ).replaceFirst(
                        "%@",
                        subscriptionPref.getSubscriptionPlan()
                            ?.getTrialDuration()
                            .toString(), true
                    ).replaceFirst(
                        "%@",
                        String.format(
                            BannerUtils.getString(R.string.dollar_sign),
                            subscriptionPref.getSubscriptionPlan()
                                ?.getRegularPlanPrice().toString()
                        ),
                        true
                    )
                }

                else -> {
                    disclaimerText.replaceFirst(
                        "%@",
                        subscriptionPref.getSubscriptionPlan()
                            ?.getCaption() ?: "", true
                    ).replaceFirst(
                        "%@",
                        subscriptionPref.getSubscriptionPlan()
                            ?.getPricingDetailLine1() ?: "", true
                    )
                }
            }
        } ?: ""
    }

    fun getPlanPrice(mSubscriptionPlans: SubscriptionPlans?): String {
        // A null plan is not discounted, so it takes the non-discounted path.
        return if (mSubscriptionPlans?.isDiscountedPrice() == true) {
            getDiscountedUserPlanPrice(mSubscriptionPlans)
        } else {
            getNonDiscountedUserPlanPrice(mSubscriptionPlans)
        }
    }

    private fun getDiscountedUserPlanPrice(mSubscriptionPlans: SubscriptionPlans?): String {
        // The caption is compared with the annual plan string, ignoring case. A null caption does
        // not match, so it falls to the monthly format.
        return if (mSubscriptionPlans?.getCaption()
                .equals(getString(R.string.fp_annual_plan), true)
        ) {
            String.format(
                getString(R.string.fp_discounts_annual_price_text),
                mSubscriptionPlans?.getPlanPrice()
            )
        } else {
            String.format(
                getString(R.string.monthly_plan_price),
                mSubscriptionPlans?.getPlanPrice()
            )
        }
    }

    private fun getNonDiscountedUserPlanPrice(mSubscriptionPlans: SubscriptionPlans?): String {
        return if (mSubscriptionPlans?.getCaption()
                .equals(getString(R.string.fp_annual_plan), true)
        ) {
            String.format(
                getString(R.string.yearly_plan_price),
                mSubscriptionPlans?.getPlanPrice()
            )
        } else {
            String.format(
                getString(R.string.monthly_plan_price),
                mSubscriptionPlans?.getPlanPrice()
            )
        }
    }

    @Bindable
    fun getNewOrderConfirmationMessage(): String = when {
        isGiftOrder -> {
            if (isEditOrderMode) {
                getString(R.string.your_gift_order_has_been_saved)
            } else if (isOrderConfirmationROKTPlacementEnabled) {
                getString(R.string.gift_order_confirmed)
            } else {
                getString(R.string.thank_you_for_your_gift_order_with_exclamation)
            }
        }

        isCheckoutMode -> {
            if (isOrderConfirmationROKTPlacementEnabled) {
                getString(R.string.order_confirmed)
            } else {
                getString(R.string.thank_you_for_your_order)
            }
        }

        else -> getString(R.string.your_order_has_been_saved)
    }

    fun getRoktAttrs(): java.util.HashMap<String, String> {
        return RoktHelper.RoktAttributes.getAttributesWithNonEmptyPayload(mPlaceOrderResponse)
    }

    fun getOrderSlotDateTimeTextDescription(): String {
        val textString = getOrderSlotDateTimeText()
        // Flash orders are prefixed with the flash title and keep their dashes. All other orders
        // have their dashes replaced.
        return if (isFlashDeliveryOrder) {
            "${bannerDisclaimerPreferences.flashTitle} $textString"
        } else {
            textString.replaceDashesWithTo()
        }
    }

    fun getOrderSlotDateTimeText(): String {
        val orderDateTimeDisplay: String
        // Order of checks: marketplace seller, then MTO, then wine, then flash redesign, then the
        // default.
        if (isMarketplaceSellerOrder) {
            orderDateTimeDisplay = getOrderDayAndDate()
        } else if (isMTOOrder) {
            val mtoDisplayTime = mPlaceOrderResponse?.order?.pickupTime
            var mtoTime: String? = null
            if (mtoDisplayTime != null) {
                // A blank pickup time shows as empty rather than as a "ready by" line.
                mtoTime = if (mtoDisplayTime.isNotBlank()) {
                    getString(R.string.mto_ready_by, formatDisplayTimeMTO(mtoDisplayTime))
                } else {
                    ""
                }
            }
            orderDateTimeDisplay = mtoTime.toString()
        } else if (isWineOrder) {
            // With the precise-date flag on, only the start date is shown. Otherwise the text is
            // "start - end".
            if (UtilFeatureFlagRetriever.isPreciseDateForVineAndCellarEnabled()) {
                val startDate =
                    mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDateRange?.startDate
                val formattedStartDate = if (startDate == null) {
                    null
                } else if (startDate.isNotBlank()) {
                    getFormattedDateWithoutTime(startDate)
                } else {
                    ""
                }
                orderDateTimeDisplay = formattedStartDate.toString()
            } else {
                val startDate =
                    mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDateRange?.startDate
                val formattedStartDate = if (startDate == null) {
                    null
                } else if (startDate.isNotBlank()) {
                    getFormattedDateWithoutTime(startDate)
                } else {
                    ""
                }

                val endDate =
                    mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDateRange?.endDate
                val formattedEndDate = if (endDate == null) {
                    null
                } else if (endDate.isNotBlank()) {
                    getFormattedDateWithoutTime(endDate)
                } else {
                    ""
                }
                orderDateTimeDisplay = "${formattedStartDate} - ${formattedEndDate}"
            }
        } else if (flashRedesignVisibility()) {
            // Flash redesign joins date and time with a space. The default layout uses a comma.
            orderDateTimeDisplay = getOrderDayAndDate() + " " + getOrderTime()
        } else {
            orderDateTimeDisplay = getOrderDayAndDate() + ", " + getOrderTime()
        }
        // Lowercase the leading letter when the text mentions today
        return if (isOrderConfirmationROKTPlacementEnabled && orderDateTimeDisplay.contains(
                getString(R.string.today),
                true
            ) && orderDateTimeDisplay.isNotEmpty()
        ) {
            // Only the first character is lowercased, using the default locale. The rest of the
            // text is unchanged.
            orderDateTimeDisplay[0].lowercase(Locale.getDefault()) + orderDateTimeDisplay.substring(1)
        } else orderDateTimeDisplay
    }

    fun instructionLabelText(): String {
        val baseText = getString(R.string.txt_instructions_collapsible_v2)
        // The BYOB title goes on its own line above the instructions label.
        return if (shouldShowBYOBBanner()) {
            "${getString(R.string.byob_banner_title_v2)}\n$baseText"
        } else {
            baseText
        }
    }

    /**
     * An order counts as a seller order only when its seller id is non-null and non-empty.
     */
    val isMarketplaceSellerOrder get() = !mPlaceOrderResponse?.order?.seller?.sellerId.isNullOrEmpty()

    /**
     * An order counts as a wine order only when its cart category equals the ONE_P_WINE label.
     */
    val isWineOrder get() = mPlaceOrderResponse?.order?.cartCategory == CartCategory.ONE_P_WINE.label
}
