package com.gg.uma.feature.slotselector.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.model.fp.CheckoutBanner
import com.gg.uma.api.model.fp.CheckoutBannerType
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCase
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch

class SlotSelectorViewModel : BaseViewModel(), OnClick<Any?>{
    companion object {
        /**
         * Both lateinit values must be assigned before any banner or date formatting runs, or
         * access throws UninitializedPropertyAccessException.
         */
        private lateinit var AT_SIGN: String
        private lateinit var dateOutputFormat: String
    }

    enum class MoreOptionSlotMode {
        STANDARD,
        PREMIUM
    }
    private var reservedSlotString: String? = null
    private var isPremiumSlotReserved: Boolean? = null
    private var showSlotPills: Boolean = false
    private var checkoutData: Checkout? = null
    internal lateinit var slotSelectorUseCase: SlotSelectorUseCase

    private lateinit var _daysList: MutableLiveData<List<OrderSlotDate>>
    private lateinit var _launchFPCheckout: SingleLiveEvent<Any>
    private lateinit var _navigateToFpPrebookPlans: SingleLiveEvent<Any>


    private var mode: Int = 0

    private var selectedMorePill: MoreOptionSlotMode? = null

    private var maxSlotDays: Int = 0
    private var selectedDate: OrderSlotDate? = null

    private fun setFpBannerForExtendedFreeTrialUser(subscriptionPlanData: SubscriptionPlans?, checkoutBanner: List<CheckoutBanner>?) {
        val text = run {
            // Falls back to getSignUpBeforeDate() when the plan has no date. A non-empty date
            // selects the WITH_EXPIRATION banner.
            val trialEndDate = subscriptionPlanData?.signUpBeforeDate ?: getSignUpBeforeDate()
            if (trialEndDate.isNotNullOrEmpty()) {
                checkoutBanner?.firstOrNull {
                    CheckoutBannerType.EXTENDED_FREE_TRIAL_WITH_EXPIRATION.value == it.getType()
                }?.let { banner ->
                    val bannerTxt = banner.getTitle()
                        ?.replaceFirst(AT_SIGN, subscriptionPlanData?.trialDuration.toString())
                    // Placeholder order matters: the first AT_SIGN takes the trial duration, e.g.
                    // 30, and the next takes the formatted end date.
                    bannerTxt.toString().replaceFirst(
                        AT_SIGN, trialEndDate?.let {
                            TimeUtil.getFormattedDate(
                                it,
                                "yyyy-MM-dd'T'hh:mm:ss",
                                if (UtilFeatureFlagRetriever.isFpDug5()) "MM/dd/yy" else "M/d/yy"
                            )
                        } ?: ""
                    )
                }
            } else {
                checkoutBanner?.firstOrNull {
                    CheckoutBannerType.EXTENDED_FREE_TRIAL_WITH_OUT_EXPIRATION.value == it.getType()
                }?.getTitle()?.replaceFirst(AT_SIGN, subscriptionPlanData?.trialDuration.toString())
            }
        }
        setFpUserSubscriptionText(text)

    }

    private fun setFpBannerForMonthlyDiscountUser(subscriptionPlanData: SubscriptionPlans?, checkoutBanner: List<CheckoutBanner>?) {
        val text = checkoutBanner?.firstOrNull {
            CheckoutBannerType.MONTHLY_DISCOUNT.value == it.getType()
        }?.getTitle()
            ?.replaceFirst(AT_SIGN, subscriptionPlanData?.pricingDetailLine1 ?: "")
        setFpUserSubscriptionText(text)

    }

    private fun setFpBannerForAnnualDiscountedUser(subscriptionPlanData: SubscriptionPlans, checkoutBanner: List<CheckoutBanner>?) {
        val text = if (subscriptionPlanData.signUpBeforeDate.isNullOrEmpty().not()) {
            checkoutBanner?.firstOrNull {
                CheckoutBannerType.DISCOUNT_WITH_EXPIRATION.value == it.getType()
            }?.let { banner ->
                val bannerTxt = banner.getTitle()
                    ?.replaceFirst(AT_SIGN, subscriptionPlanData.pricingDetailLine1 ?: "")
                bannerTxt.toString().replaceFirst(
                    AT_SIGN, subscriptionPlanData.signUpBeforeDate?.let {
                        TimeUtil.getFormattedDate(
                            it,
                            "yyyy-MM-dd'T'hh:mm:ss",
                            if (UtilFeatureFlagRetriever.isFpDug5()) "MM/dd/yy" else dateOutputFormat
                        )
                    } ?: ""
                )
            }

        } else {

            checkoutBanner?.firstOrNull {
                CheckoutBannerType.DISCOUNT_WITHOUT_EXPIRATION.value == it.getType()
            }?.getTitle()?.replaceFirst(AT_SIGN, subscriptionPlanData.pricingDetailLine1 ?: "")

        }
        setFpUserSubscriptionText(text)
        trackDiscountedUser(subscriptionPlanData)
    }

    private fun setFPBannerForNoFreeTrialUser(checkoutBanner: List<CheckoutBanner>?, hasSubscription: Boolean) {
        val text = if (hasSubscription) {

            // A missing banner yields an empty string here, whereas the other banner setters pass
            // null through.
            checkoutBanner?.firstOrNull {
                CheckoutBannerType.PLAN_ADDED.value == it.getType()
            }?.getTitle() ?: ""

        } else {
            checkoutBanner?.firstOrNull {
                CheckoutBannerType.REENROLLING.value == it.getType()
            }?.getTitle() ?: ""
        }
        setFpUserSubscriptionText(text)
    }

    private fun setBannerTextWithDiscountFlagDisable(checkoutBanner: List<CheckoutBanner>?, hasSubscription: Boolean, planType: String, subscriptionPlans: List<SubscriptionPlans>? = null) {
        val text = if (hasSubscription) {

            checkoutBanner?.firstOrNull {
                // Flash store deliveries use their own plan-added banner
                if (getServiceTypeDisplayText().equals("Delivery", ignoreCase = true)
                    && mode == 1
                    && getCheckoutData()?.slots?.isFlashStore == true) {
                    CheckoutBannerType.FLASH_PLAN_ADDED.value == it.getType()
                } else {
                    CheckoutBannerType.PLAN_ADDED.value == it.getType()
                }
            }?.getTitle()

        } else {
            checkoutBanner?.firstOrNull {
                planType == it.getType()
            }?.let {
                // titleV1 is preferred when non-empty, and its trial duration comes from the first
                // plan only.
                if (it.getTitleV1().isNotNullOrEmpty()) {
                    val trialDuration =
                        subscriptionPlans?.get(0)?.regularTrialDuration?.toString()
                    it.getTitleV1()?.replaceFirst(AT_SIGN, trialDuration ?: "")
                } else {
                    it.getTitle()
                }
            }
        }
        setFpUserSubscriptionText(text)
    }

    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        // The two checks are independent, so one click can fire both events.
        if (view.tag == Settings.GetSingltone().getAppContext().getString(R.string.fresh_pass_subscription_tag)){
            _launchFPCheckout.call()
        }
        if((dataModel as? String) == "FP_PREBOOK_SELECT_PLAN"){
            _navigateToFpPrebookPlans.call()
        }
    }

    fun refreshData(isViewPillsOnAndIsFromError: Boolean = false) {
        // Clears the elite slot first so the reload does not keep the previous selection.
        setSelectedEliteSlot(null)
        loadData(isViewPillsOnAndIsFromError = isViewPillsOnAndIsFromError)
    }
    fun loadData(initialize: Boolean = false, shouldSkipSetAddresses: Boolean = false, isViewPillsOnAndIsFromError: Boolean = false, isFromOnHiddenChange: Boolean = false, isFromOrderTypeChange: Boolean = false) {
        // Each call starts its own coroutine in viewModelScope. Concurrent loads are not
        // serialized, and all are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            loadDataBlock(initialize, shouldSkipSetAddresses, isViewPillsOnAndIsFromError, isFromOnHiddenChange, isFromOrderTypeChange)
        }
    }

    private suspend fun loadDeliverySlots() {

        val availabilityForecast = getSlotAvailabilityForecast()
        // apply mutates each day in place. The list returned by map is discarded, and the mutated
        // days are what get published. Days absent from the forecast become unavailable.
        val slotSelectorDayList = setDays(maxSlotDays)
        slotSelectorDayList.map { day ->
            val foundDate = availabilityForecast.firstOrNull { it.date == day.date }
            day.apply {
                slotAvailable = foundDate?.slotAvailable?:false
            }
        }
        // Runs after availability is set, because the default-day choice reads slotAvailable.
        fetchAvailableMoreSlots(slotSelectorDayList)
        _daysList.value = slotSelectorDayList
    }

    private suspend fun fetchAvailableMoreSlots(days: List<OrderSlotDate>) {
        if (!reservedSlotString.isNullOrEmpty()) {
            // Premium is forced only when it is not already the selected pill, so the setter is
            // not called again for the same value.
            if (showSlotPills && isPremiumSlotReserved == true && selectedMorePill != MoreOptionSlotMode.PREMIUM) {
                setSelectedMorePill(MoreOptionSlotMode.PREMIUM)
            }
            var currentSlotSelectedDate = getReservedSlotDate()
            // The reserved date's availability is read from days. A reserved date missing from the
            // list counts as unavailable and is swapped for the first available day.
            if (slotSelectorUseCase.isFlashDugEnabled()) {
                //Correct reserved day slot availability using the day list
                currentSlotSelectedDate.slotAvailable = days.firstOrNull { it.date == currentSlotSelectedDate.date }?.slotAvailable == true
                //Force select available day if selected day is not available
                currentSlotSelectedDate = if (currentSlotSelectedDate.slotAvailable) {
                    currentSlotSelectedDate
                } else {
                    // With no available day this falls back to the first day, so days must not be
                    // empty here. Unlike the branch below, there is no isNotEmpty guard.
                    days.firstOrNull { it.slotAvailable } ?: days[0]
                }
                //Refresh Slots
                fetchAvailableSlotsByDate(currentSlotSelectedDate)
            } else {
                fetchAvailableSlotsByDate(currentSlotSelectedDate)
            }
        } else {
            // days[0] below needs at least one day; an empty list fetches nothing.
            if (days.isNotEmpty()) {
                // A previously selected date wins over the first available day.
                val defaultDate = selectedDate ?: (days.firstOrNull { it.slotAvailable } ?: days[0])
                fetchAvailableSlotsByDate(defaultDate)
            }
        }
    }
}
