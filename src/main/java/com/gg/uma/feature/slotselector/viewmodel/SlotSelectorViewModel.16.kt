package com.gg.uma.feature.slotselector.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.checkout.model.FlashReleaseCode
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCase
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class SlotSelectorViewModel : BaseViewModel(), OnClick<Any> {
    lateinit var slotSelectorUseCase : SlotSelectorUseCase
    private lateinit var fpRepository: FPRepository
    private var savedSlotSelection: OrderSlotTime? = null
    private lateinit var flashText: String
    private var isFlashSlotUnavailable: Boolean = false
    private var flashUnavailableErrorMessage: String = ""
    private var showFlashDugLegalDisclaimer = false
    private var flashUnavailableSlot: OrderSlotTime? = null
    private var flashUnavailableSlotFullDay: String = ""
    private var flashUnavaialbleSlotDateTime: String = ""
    private var isInitialDeliveryPage = false
    private var subscriptionDetails: SubscriptionPlansDetails? = null
    private lateinit var bannerDisclaimerPreferences: BannerDisclaimerPreferences
    private val _showProgressBar = MutableLiveData<Boolean>()
    private lateinit var isExistingFpUser: ObservableField<Boolean>
    private lateinit var slotTimesList: LiveData<List<OrderSlotTime>>
    private var orderType = 0
    private var slotSelected = false

    fun showFlashSlotMessage(
        code: FlashReleaseCode,
        mode: Int,
        flashWindowStartTime: String?,
        flashWindowEndTime: String?
    ) {
        // The message is only built when the slot is marked unavailable and the code is known.
        // Every other case falls back to the release-reason toast.
        if (isFlashSlotUnavailable && code != FlashReleaseCode.UNKNOWN) {
            var errMsg = bannerDisclaimerPreferences.flashUnavailableReleaseMessage(code.name)

            when (code) {
                FlashReleaseCode.ITEM_COUNT_EXCEEDED -> {
                    // Every "%@" is replaced with the slot's max item count. If there is no
                    // unavailable slot, the count is 0.
                    errMsg = errMsg.replace("%@", (flashUnavailableSlot?.maxItemCount ?: 0).toString(), ignoreCase = true)
                }

                FlashReleaseCode.UNAVAILABLE -> {
                    val windowStart = flashWindowStartTime?.let {
                        // This reformats a time such as "...T13:00:00" to "1 PM". A null window
                        // bound becomes an empty string.
                        DateConversionUtils.getFormattedDate(it, "yyyy-MM-dd'T'HH:mm:ss", "h a", false)
                    } ?: ""

                    val windowEnd = flashWindowEndTime?.let {
                        DateConversionUtils.getFormattedDate(it, "yyyy-MM-dd'T'HH:mm:ss", "h a", false)
                    } ?: ""

                    setFlashUnavailableAfterHours(true)
                    // The replacement order matters. The first "%@" gets the window start and the
                    // second gets the window end.
                    errMsg =
                        errMsg.replaceFirst("%@", windowStart).replaceFirst("%@", windowEnd)
                }

                FlashReleaseCode.NO_CAPACITY -> {
                    // When flash DUG is enabled, the message is swapped for the DUG-specific
                    // NO_CAPACITY text. Otherwise the generic message stays.
                    if (slotSelectorUseCase.isFlashDugEnabled()) {
                        errMsg =
                            bannerDisclaimerPreferences.flashUnavailableReleaseMessage("NO_CAPACITY_DUG")
                    }
                }

                else -> {
                    // nothing to do
                }
            }

            setFlashUnavailableErrorMessage(errMsg)
        } else {
            showFlashReleaseReasonToast(mode, code)
        }
    }

    fun setFlashSlotUnavailable(value: Boolean) {
        // Listeners are notified only on a real change, so setting the same value twice does not
        // refresh the bindings.
        if (value != isFlashSlotUnavailable) {
            isFlashSlotUnavailable = value
            notifyPropertyChanged(623)
            notifyPropertyChanged(1463)
        }
    }

    @get:Bindable
    val shouldShowFlashUnavailableSlot: Boolean
        get() = isFlashSlotUnavailable && isInitialDeliveryPage

    @get:Bindable
    val contentDescriptionFlashSlotUnavailable: String
        get() {
            // The description is assembled in a fixed order: the unavailable label with the flash
            // text, then the slot date/time, then the error message.
            var unavailableDescription = BannerUtils.getString(R.string.unavailable_description)
            var description =
                String.format(unavailableDescription, flashText)
            description += getSlotDateDayFullContentDescription(
                flashUnavaialbleSlotDateTime, flashUnavailableSlotFullDay
            )
            description += flashUnavailableErrorMessage
            return description
        }

    fun setFlashUnavailableErrorMessage(value: String) {
        if (value != this.flashUnavailableErrorMessage) {
            this.flashUnavailableErrorMessage = value
            notifyPropertyChanged(627)
        }
    }

    fun setFlashUnavaialbleSlotDateTime(value: String) {
        if (value != this.flashUnavaialbleSlotDateTime) {
            this.flashUnavaialbleSlotDateTime = value
            notifyPropertyChanged(625)
        }
    }

    @get:Bindable
    val flashContentDescription: String
        get() = if (isFlashSlotUnavailable) {
            // The unavailable description takes precedence whenever the flash slot is unavailable.
            contentDescriptionFlashSlotUnavailable
        } else {
            contentDescriptionFlashSlot
        }

    @get:Bindable
    val flashVisibility: Boolean
        get() = shouldShowFlashUnavailableSlot || shouldShowFlashSlot

    fun setShowFlashDugLegalDisclaimer(value: Boolean) {
        showFlashDugLegalDisclaimer = value
        notifyPropertyChanged(1546)
    }

    private fun formatFlashUnavailableSlotDateTimeText(
        currentDate: String, flashUnavailableSlotDate: String?, flashSlotDay: String?, flashUnavailableSlot: OrderSlotTime?
    ) {
            // Nothing is formatted while the flash slot is available, so the previous date/time
            // text is kept.
            if (isFlashSlotUnavailable) {
                // This is a plain string comparison, so both dates must use the same format to be
                // treated as today.
                val slotUnavailableDateTime: String = if (flashUnavailableSlotDate == currentDate) {
                    val newPreBookTodayDateLabel = BannerUtils.getString(R.string.new_prebook_today_date_label)
                    String.format(newPreBookTodayDateLabel, flashUnavailableSlot?.time)
                } else {
                    val preBookCalenderText = BannerUtils.getString(R.string.new_prebook_future_date_label)
                    String.format(
                        preBookCalenderText,
                        flashSlotDay,
                        flashUnavailableSlotDate,
                        flashUnavailableSlot?.time
                    )
                }
                setFlashUnavaialbleSlotDateTime(slotUnavailableDateTime)
            }
    }

    /**
     * This returns the first plan whose caption matches the annual plan label (ignoring case) and
     * is discounted. Otherwise it returns false with an empty SubscriptionPlans, never null.
     */
    private fun isAnnualDiscountedUser(): Pair<Boolean, SubscriptionPlans> {
        var isAnnualDiscountedUser = false
        val annualPlan = SubscriptionPlans()
        getCheckoutData()?.let { checkOutFP ->
            checkOutFP.subscriptionPreference?.let { it ->
                it.subscriptionPlans?.let { plansList ->
                    for (plan in plansList) {
                        if (plan.caption?.equals(
                                BannerUtils.getString(R.string.annual_plan),
                                ignoreCase = true
                            ) == true && plan.isDiscountedPrice == true
                        ) {
                            isAnnualDiscountedUser = true
                            return Pair(isAnnualDiscountedUser, plan)
                        }
                    }
                }
            }

        }

        return Pair(isAnnualDiscountedUser, annualPlan)

    }

    /**
     * Same rule as the annual check, matched against the monthly plan label.
     */
    private fun isMonthlyDiscountedUser(): Pair<Boolean, SubscriptionPlans> {
        var isMonthlyDiscounted = false
        val monthlyPlan = SubscriptionPlans()
        getCheckoutData()?.let { checkOutFP ->
            checkOutFP.subscriptionPreference?.let { pref ->
                pref.subscriptionPlans?.let { plans ->
                    for (plan in plans) {
                        if (plan.caption?.equals(
                                BannerUtils.getString(R.string.monthly_plan),
                                ignoreCase = true
                            ) == true && plan.isDiscountedPrice == true
                        ) {
                            isMonthlyDiscounted = true
                            return Pair(isMonthlyDiscounted, plan)
                        }
                    }
                }
            }

        }

        return Pair(isMonthlyDiscounted, monthlyPlan)
    }

    /**
     * This returns the first non-empty signUpBeforeDate across the plans, or "" when none has one
     * or checkout data is missing.
     */
    private fun getSignUpBeforeDate(): String {
        getCheckoutData()?.let { checkOutFP ->
            checkOutFP.subscriptionPreference?.let { it ->
                it.subscriptionPlans?.let { plansList ->
                    for (plan in plansList) {
                        if (plan.signUpBeforeDate.isNotNullOrEmpty()) {
                            return@getSignUpBeforeDate plan.signUpBeforeDate
                        }
                    }
                }
            }
        }
        return ""
    }

    // Fetches the delivery subscription plans and emits them with the subscriptions sorted
    fun fetchDeliverySubscriptionPlans(): LiveData<DataWrapper<SubscriptionPlansResponse>> {
        return liveData {
            val response = getFPRepository().fetchDeliverySubscriptionPlans(isPrebookMode())
            // The list is sorted in place before emit, so observers only ever receive the sorted
            // order. Lists of zero or one items are left as they are.
            response.getData()?.plansDetails?.subscriptions?.let { subscriptions ->
                if (subscriptions.size > 1) {
                    subscriptions.sortWith(SubscriptionsListComparator())
                }
            }
            emit(response)

        }
    }

    fun handleSubscriptionPlansResponse(response: DataWrapper<SubscriptionPlansResponse>) {
        if (response.isSuccess) {
            response.getData()?.let { data ->
                setSubscriptionDetails(data.plansDetails)
                setReturningCustomer(data.plansDetails?.returningCustomer == true)
                // Every subscription is visited. When several carry a trial duration or extended
                // flag, the last one wins.
                getSubscriptionDetails()?.subscriptions?.let { subscriptions ->
                    for (subscription in subscriptions) {
                        if (subscription.selected == true) {
                            // This only ever sets true, so a user already marked as existing is
                            // not reset by a later response.
                            isExistingFpUser.set(true)
                        }
                        subscription.trialDuration?.let { duration ->
                            setPlanDuration(
                                duration.toInt().toString()
                            )
                        }
                        subscription.isExtendedTrialDuration?.let { extendedTrialDuration ->
                            setExtendedTrialDuration(
                                extendedTrialDuration
                            )
                        }
                    }
                    // The no-free-trial check runs over the whole list, after the loop.
                    setFpNoFreeTrialUser(Util.isFpNoFreeTrial(subscriptions))
                }
            }
        } else {
            // A failed response stops the banner timer here. A successful one leaves it running.
            fpPrebookBannerLoadingTimer(false)
        }
    }

    fun fpPrebookBannerLoadingTimer(start: Boolean) {
        // Start and stop must use the same timer name and type, or the stop will not pair with the
        // start.
        if (start) { startTimer("FPContextualMessagingBanner View Metric", TimerType.APPDYNAMICS_NAME_ONLY) }
        else { stopTimer("FPContextualMessagingBanner View Metric", TimerType.APPDYNAMICS_NAME_ONLY) }
    }

    fun getFpCheckoutFlowABTestValue() {
                ABTestingHelper.performAdobeTargetRetrieveWithCallback(ABTestingHelper.PrefetchLocation.PREFETCH_FP_CHECKOUT_FLOW_PLACEMENT.campaignId,
                    "", true, object :
                        AbTestingCallBack {
                        override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                            // The flag is true only for a PrefetchFpCheckoutFlowPlacement response
                            // whose value matches the "A" content (ignoring case). Any other
                            // response type gives false.
                            val abTestA =
                                responseV2 is ABTestingResponseV2.PrefetchFpCheckoutFlowPlacement && responseV2.getAbTestValue()
                                    .equals(
                                        Settings.GetSingltone().appContext.getString(R.string.mbox_content_a), ignoreCase = true
                                    )
                            setFpCheckoutFlowABTestFlag(abTestA)
                        }
                    })
    }

    fun checkOneHourDugText(){
        // Both the feature flag and the DUG end-time check are needed. Beyond that, the text shows
        // only for order type 2.
        if(UtilFeatureFlagRetriever.isOneHourDugEnabled() && isShowDUGEndTime()){
            setHasOneHourDugTextShown(orderType == 2)}
        else {
            setHasOneHourDugTextShown(false)
        }
    }

    @get:Bindable
    val shouldShowPrescriptionRefillsDugText: Boolean
        get() {
            if(UtilFeatureFlagRetriever.isRxDugMessagingEnabled()){
                // slotTimesList must be initialised before this getter runs. The text stays hidden
                // while there are no slots or the progress bar is showing.
                if (slotTimesList.value.isNullOrEmpty() || _showProgressBar.value == true) return false
                if (orderType == 2) return true
            }
            return false
        }

    @get:Bindable
    val shouldShowPrescriptionRefillsDugSlotSelectedText: Boolean
        get() {
            // This additionally requires a selected slot that is not a flash slot. A null saved
            // selection counts as not flash.
            return shouldShowPrescriptionRefillsDugText && slotSelected
                    && !EliteSlotType.FLASH.toString().equals(savedSlotSelection?.type)
        }

    fun getPrescriptionRefillsDugText(): String {
        return StringBuilder().apply {
            append(BannerUtils.getString(R.string.uma_slots_prescription_refill_dug_text))

            // The hours are joined as "<text> A or B." With no DUG hours, the result is the text
            // followed by ".".
            getPharmacyOrderDetailsResponse().pharmacy?.dugHours?.forEachIndexed { index, it ->
                append(
                    if (index == 0) {
                        " ${DateConversionUtils.getFormattedTimeRange(it.openTime, it.closeTime)}"
                    } else {
                        " or ${DateConversionUtils.getFormattedTimeRange(it.openTime, it.closeTime)}"
                    }
                )
            }
            append(".")
        }.toString()
    }
}
