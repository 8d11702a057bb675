/*
 * Backs a screen that shows a pickup code. It exposes the code's digits, the store phone number
 * and ad and nutrition flags as bindable properties, all read from the arrival response set by
 * init. A Timer flips isWaitTimeOver once the configured wait after order confirmation has passed.
 * A ticker coroutine polls order details and posts whether the arrival status is COMPLETE.
 * Nutrition-insight and ad load results are merged into one mediator LiveData for impression
 * tracking. Call init before anything that reads dugArrivalResponse, and call callApi before
 * cancelJobAndChannel, since both of its fields are lateinit.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.dornerel.andzonecomponent.config.MobileAdsSettings
import com.dornerel.andzonecomponent.model.AdsUIModel
import com.dornerel.andzonecomponent.util.RoktHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.SingleLiveDataEvent
import com.dornerel.fulfillment.BR
import com.dornerel.fulfillment.base.viewmodel.Dug2BaseViewModel
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString
import com.dornerel.fulfillment.dugarrival.utils.isAltPickupFlow
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrivalV2.model.AdsAndNutritionData
import com.dornerel.fulfillment.dugarrivalV2.model.ManualLandingType
import com.dornerel.fulfillment.dugarrivalV2.model.NutritionInsightsResponse
import com.dornerel.fulfillment.dugarrivalV2.model.RoktAds
import com.dornerel.fulfillment.dugarrivalV2.usecase.ShowCodeUseCase
import java.util.Date
import java.util.Timer
import kotlin.concurrent.timerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class ShowCodeViewModel(
    val useCase: ShowCodeUseCase, val repository: DugArrivalRepository
) : Dug2BaseViewModel() {
    /**
     * Length of one minute in milliseconds, used to turn minute-based settings into ticker and
     * timer delays.
     */
    val minuteInMiliSeconds: Long get() = 60000L

    /**
     * Assigned only by callApi; cancelJobAndChannel reads it, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: Job

    /**
     * Assigned inside the coroutine started by callApi, so it may still be uninitialized just
     * after callApi returns.
     */
    lateinit var tickerChannel: ReceiveChannel<Any>

    /**
     * Null until init runs; init replaces a null argument with an empty DugArrivalResponse, so
     * later reads see an object with empty fields.
     */
    var dugArrivalResponse: DugArrivalResponse? = null

    /**
     * Set once the configured wait has passed, either when the countdown starts or from the timer
     * thread; showWaitText reads it.
     */
    var isSevenMinutesOver = false

    /**
     * Sent as fulfillmentType in every MobileAdsSettings that getMobileAdSettingsData builds.
     */
    private var pickUpFulfillmentType = "PUP"

    /**
     * Lets stopRoktAdLoadTimer stop the timer and publish the ad state only once per
     * startRoktAdLoadTimer call.
     */
    var isRoktAdLoadEventFired: Boolean = false

    var adsUIModel: AdsUIModel? = null

    var roktAds: RoktAds? = null

    var roktOfferEngagementConfirm = false

    /**
     * Lets stopPageLoadTimer stop the plain page timer only once until startPageLoadTimer resets
     * it.
     */
    var isPageLoadEventFired = false

    /**
     * Falls back to 5 minutes when settings or the value are missing.
     */
    val waitMinutes: Int
        get() = repository.settings?.customerArrivedWaitTimeInMinutes ?: 5

    /**
     * Converts the seconds setting into minutes, e.g. the 30-second default gives 0.5, which
     * callApiPeriodically turns back into a 30000 ms tick.
     */
    val callingPeriod: Double
        get() = (repository.settings?.apiCallFrequencyInSeconds?.toDouble()
            ?: 30.0) / 60.0

    fun init(response: DugArrivalResponse?) {
        dugArrivalResponse = response ?: DugArrivalResponse()
    }

    /**
     * Runs only while the customer has seen the reminder fewer than
     * SPEED_UP_PICKUP_REMINDER_MAX_COUNT times and the flow start time stored for this order is
     * under one minute old. A missing order id returns at once, and a missing customer id uses ""
     * as the preference key.
     */
    internal fun checkSpeedUpPickupReminder() {
        val orderId = dugArrivalResponse?.orderDetails?.orderId ?: return
        val customerId = dugArrivalResponse?.customerDetails?.customerId ?: ""
        // Missing preferences count as 0, e.g. a count of 2 goes on to the check, while 3 stops
        // here.
        if ((repository.preferences?.getSpeedUpPickupReminderShownCount(customerId) ?: 0) < SPEED_UP_PICKUP_REMINDER_MAX_COUNT) {
            val dugFlowStartedTime =
                repository.preferences?.getDugFlowStartedTime(orderId) ?: Long.MIN_VALUE
            // Long.MIN_VALUE means no start time was stored; returning here leaves nothing to
            // clear.
            if (dugFlowStartedTime == Long.MIN_VALUE) {
                return
            }
            // E.g. a start 45000 ms ago is under 60000, so the event is sent; a start 90000 ms ago
            // is skipped, but its time is still cleared below.
            if (System.currentTimeMillis() - dugFlowStartedTime < SPEED_UP_PICKUP_REMINDER_INTERVAL) {
                updateStoreCheckInEvent(customerId)
            }
            // Clearing after the check means one stored start time triggers at most one reminder
            // attempt.
            repository.preferences?.clearDugFlowStartedTime(orderId)
        }
    }

    /**
     * Each of the three ad flags also notifies showWaitLayout and showIllustration, because both
     * are computed from these flags.
     */
    @get:Bindable
    var showEndemicBanner: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showEndemicBanner)
            notifyPropertyChanged(BR.showWaitLayout)
            notifyPropertyChanged(BR.showIllustration)
        }

    @get:Bindable
    var showNutritionInsights: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showNutritionInsights)
            notifyPropertyChanged(BR.showWaitLayout)
            notifyPropertyChanged(BR.showIllustration)
        }

    /**
     * The getter ignores any stored value, so this is true exactly when at least one of the three
     * content flags is set.
     */
    @get:Bindable
    var showWaitLayout: Boolean = false
        get() = showEndemicBanner || showRoktAd || showNutritionInsights

    @get:Bindable
    var showRoktAd: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showRoktAd)
            notifyPropertyChanged(BR.showWaitLayout)
            notifyPropertyChanged(BR.showIllustration)
        }

    /**
     * Runs on IO, so it uses postValue; the count goes up and the reminder is posted only when the
     * use case returns true.
     */
    private fun updateStoreCheckInEvent(customerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (useCase.updateStoreCheckInEvent()) {
                repository.preferences?.incrementSpeedUpPickupReminderShownCount(customerId)
                _showSpeedUpPickupReminder.postValue(true)
            }
        }
    }

    @Bindable
    var isWaitTimeOver: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Hides the wait text once either the LiveData or the flag marks the wait as over.
     */
    @get:Bindable
    val showWaitText: Boolean
        get() = this.isWaitTimeOver.value != true && !isSevenMinutesOver

    private var countDownTimer: Timer? = null

    /**
     * Remaining time is waitMinutes times 60000 minus the time since the stored confirmation
     * timestamp. With no timestamp, now is stored and the full wait is scheduled. E.g. a 5-minute
     * wait is 300000 ms; confirmed 120000 ms ago leaves 180000, while confirmed 400000 ms ago
     * gives -100000 and ends the wait at once.
     */
    internal fun startCountDownToUpdateButtonStatus() {
        var calculationTime = waitMinutes * minuteInMiliSeconds
        val startTime = repository.getOrderConfirmedTimestamp()
        if (startTime == null) {
            repository.updateOrderTimestamp(Date().time)
        } else {
            calculationTime -= Date().time - startTime
            if (calculationTime <= 0) {
                isSevenMinutesOver = true
            }
        }

        if (isSevenMinutesOver || calculationTime <= 0) {
            handleWaitTimeOver()
        } else {
            // The task runs on this Timer's own thread. The flag is set before the handler posts
            // the change.
            countDownTimer?.cancel()
            // The Timer thread is not a daemon, so onCleared cancels it.
            countDownTimer = Timer("MakeButtonVisible", false).apply {
                schedule(timerTask {
                    isSevenMinutesOver = true
                    handleWaitTimeOver()
                }, calculationTime)
            }
        }
    }

    /**
     * Uses postValue because it can run on the Timer thread.
     */
    private fun handleWaitTimeOver() {
        this.isWaitTimeOver.postValue(true)
        notifyPropertyChanged(BR.showWaitText)
    }

    /**
     * Cancels the pending countdown so the task cannot fire after the view model is cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    /**
     * Each call launches a new polling coroutine and overwrites job, so only the latest one can be
     * cancelled through cancelJobAndChannel.
     */
    internal fun callApi() {
        job = viewModelScope.launch(Dispatchers.IO) {
            callApiPeriodically()
        }
    }

    /**
     * Period is 60000 ms times callingPeriod, e.g. 45 seconds gives 0.75 and 45000 ms. The loop
     * runs until the channel or job is cancelled. Each tick launches its own request, so a slow
     * response does not delay the next tick.
     */
    internal suspend fun callApiPeriodically() {
        // First tick fires immediately, then once per calling period
        tickerChannel = ticker((minuteInMiliSeconds * callingPeriod).toLong(), 0)

        for (event in tickerChannel) {
            invokeGetOrderDetailsForCompletedStatus()
        }
    }

    var completedStatusUpdated: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Posts true only when the request succeeds and the status is COMPLETE; any failure or other
     * status posts false again.
     */
    internal fun invokeGetOrderDetailsForCompletedStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.settings
            val updatedDUGArrivalResponse = DugArrivalRepository.getOrderDetails()
            val updatedResponse = updatedDUGArrivalResponse.data as DugArrivalResponse?
            completedStatusUpdated.postValue(updatedDUGArrivalResponse.status == DataWrapper.STATUS.SUCCESS && updatedResponse?.customerArrivalStatus == ArrivalStatus.COMPLETE)
        }
    }

    /**
     * Needs callApi to have run and its coroutine to have assigned tickerChannel; cancelling the
     * channel ends the loop in callApiPeriodically.
     */
    fun cancelJobAndChannel() {
        job.cancel()
        tickerChannel.cancel()
    }

    /**
     * False when settings are missing; otherwise the user must be logged in and the health flag
     * enabled.
     */
    val isNutritionInsightsDataRequired: Boolean
        get() {
            DugArrivalRepository.settings?.apply {
                return (isLoggedIn && isSincerelyHealthEnabled)
            }
            return false
        }

    /**
     * Private mutable events, each exposed below as read-only LiveData.
     */
    private val _callStoreLiveData = SingleLiveDataEvent<String>()

    val callStoreLiveData: LiveData<String> = _callStoreLiveData

    private val _showSpeedUpPickupReminder = SingleLiveDataEvent<Boolean>()

    val showSpeedUpPickupReminder: LiveData<Boolean> = _showSpeedUpPickupReminder

    private val _navigateToErrorScreen = SingleLiveDataEvent<Boolean>()

    val navigateToErrorScreen: LiveData<Boolean> = _navigateToErrorScreen

    /**
     * A late order goes to the error screen instead of emitting the phone number. Uses value, so
     * it must be called on the main thread.
     */
    fun callStoreClicked() {
        if (dugArrivalResponse?.isLateOrder() == true) {
            _navigateToErrorScreen.value = true
        } else {
            _callStoreLiveData.value = phoneNumber
        }
    }

    var nutritionInsightsData: MutableLiveData<DataWrapper<NutritionInsightsResponse>> = MutableLiveData()

    val trackStateImpressionData = AdsAndNutritionData()

    /**
     * The Boolean marks a finished ad load; the String is the impression label.
     */
    var adsStateLiveData: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()

    /**
     * Publishes trackStateImpressionData, a single object that both sources below change in place,
     * so observers always see the combined ad and insights state.
     */
    val trackStateMediatorLiveData = MediatorLiveData<AdsAndNutritionData>()

    // Publishes the impression state whenever nutrition insights or an ad finishes loading
    init {
        // With health enabled, the label depends on whether any food groups came back; otherwise
        // insights are marked loaded with a null impression.
        trackStateMediatorLiveData.addSource(nutritionInsightsData) { wrapper ->
            if (isSincerelyHealthEnabled) {
                trackStateImpressionData.insightsImpression =
                    if (wrapper.data?.foodGroups.isNullOrEmpty()) "no-ni-tbl" else "ni-tbl"
                trackStateImpressionData.insightsLoaded = true
                trackStateMediatorLiveData.value = trackStateImpressionData
            } else {
                updateTrackStateImpressionData(false, true, null)
            }
        }
        // Pairs with first set to false are ignored; stopRoktAdLoadTimer is the producer shown
        // here, and it always sends true.
        trackStateMediatorLiveData.addSource(adsStateLiveData) { pair ->
            if (pair.first) {
                trackStateImpressionData.adImpression = pair.second
                trackStateImpressionData.adLoaded = true
                trackStateMediatorLiveData.value = trackStateImpressionData
            }
        }
    }

    /**
     * Overwrites only the ad half or only the insights half of the shared object, then republishes
     * it; uses value, so main thread only.
     */
    fun updateTrackStateImpressionData(isAdData: Boolean, loaded: Boolean, data: String? = null) {
        if (isAdData) {
            trackStateImpressionData.apply {
                adLoaded = loaded
                adImpression = data
            }
        } else {
            trackStateImpressionData.apply {
                insightsLoaded = loaded
                insightsImpression = data
            }
        }
        trackStateMediatorLiveData.value = trackStateImpressionData
    }

    // ShowCode info Texts
    @get:Bindable
    val lastFourDigits: String
        get() {
            // Prefers the auth code from the response; otherwise takes the last four characters of
            // the settings order id, e.g. "12345678" gives "5678". A shorter id is returned whole,
            // and missing values give "".
            return if (dugArrivalResponse?.dugAuthenticationCode.isNullOrEmpty().not()) {
                dugArrivalResponse?.dugAuthenticationCode.orEmpty()
            } else {
                repository.settings?.orderId?.takeLast(4) ?: ""
            }
        }

    /**
     * These four getters return "" when lastFourDigits is too short for their position.
     */
    @get:Bindable
    val firstDigit: String get() = lastFourDigits.getOrNull(0)?.toString() ?: ""

    @get:Bindable
    val secondDigit: String get() = if (lastFourDigits.length < 2) "" else lastFourDigits[1].toString()

    @get:Bindable
    val thirdDigit: String get() = if (lastFourDigits.length < 3) "" else lastFourDigits[2].toString()

    /**
     * Reads the last character rather than index 3, e.g. "123" gives "3" for both thirdDigit and
     * fourthDigit.
     */
    @get:Bindable
    val fourthDigit: String get() = lastFourDigits.lastOrNull()?.toString() ?: ""

    @get:Bindable
    val phoneNumber: String
        get() {
            // A value with letters is returned as is; a value without a dash, including "", goes
            // through GeoExt.formatNumber; a dashed value is returned unchanged.
            val rawPhone = dugArrivalResponse?.storeDetails?.store?.phone ?: ""
            if (rawPhone.any { it.isLetter() })
                return rawPhone
            else if (!rawPhone.contains("-"))
                return GeoExt.formatNumber(rawPhone,rawPhone)
            return rawPhone
        }

    /**
     * E.g. when insights are required and the Rokt ad is shown, this is false; when insights are
     * not required, it is always true.
     */
    @get:Bindable
    val showIllustration: Boolean
        get() = !isNutritionInsightsDataRequired || !showWaitLayout

    /**
     * Returns argData unless isDirectLandingType is true and the type is HOME or ORDER_DETAILS;
     * those two get a fixed tag, and null or false keeps argData.
     */
    fun getSfNavData(
        type: ManualLandingType, argData: String?, isDirectLandingType: Boolean?
    ): String? {
        var sfNavAction: String? = argData
        isDirectLandingType?.let {
            if (it) when (type) {
                ManualLandingType.HOME -> {
                    sfNavAction = "cta:home:store-notified|button|wismo-show-code"
                }
                ManualLandingType.ORDER_DETAILS -> {
                    sfNavAction = "cta:orders:order-details|button|show-code"
                }
                else -> {}
            }
        }
        return sfNavAction
    }

    /**
     * Each missing setting becomes "" in the returned settings.
     */
    fun getMobileAdSettingsData(placementId: String): MobileAdsSettings {
        val bannerId = repository.settings?.banner ?: ""
        val storeNumber = repository.settings?.storeId ?: ""
        val cluCardNumber = repository.settings?.cluCardNumber ?: ""
        val adobeVisitorId = repository.settings?.adobeVisitorId ?: ""
        return MobileAdsSettings(
            screenName = "order-details",
            subScreenName = "dug",
            placement = placementId,
            adobeVisitorId = adobeVisitorId,
            banner = bannerId,
            storeId = storeNumber,
            clubCardId = cluCardNumber,
            designType = "mediumBanner",
            fulfillmentType = pickUpFulfillmentType
        )

    }

    val isRoktAdsEnabled: Boolean
        get() {
            // The A/B value maps through DisplayRoktOrEndemicAd, so ROKT and ENDEMIC never hold
            // together.
            return goggleAdsNewABTestingData == DisplayRoktOrEndemicAd.ROKT
        }

    val isRoktEndemicAdEnabled: Boolean
        get() = goggleAdsNewABTestingData == DisplayRoktOrEndemicAd.ENDEMIC

    val goggleAdsNewABTestingData: DisplayRoktOrEndemicAd
        get() = DisplayRoktOrEndemicAd.getAdType(repository.settings?.dugShowCodeScreenAdsNewEOTValue)

    /**
     * Keys exist only after resetGoogleAdsTrackMap adds them as false; trackGoogleAdsImpression
     * then sets them to true.
     */
    private val googleAdsTracker: HashMap<String, Boolean> = HashMap()

    /**
     * A missing key gives null, which is not false, so unknown keys count as tracked.
     */
    fun isGoogleAdImpressionNotTracked(adKey: String): Boolean {
        return googleAdsTracker[adKey] == false
    }

    /**
     * Acts on any key that resetGoogleAdsTrackMap has added, whatever its current value; unknown
     * keys are ignored.
     */
    fun trackGoogleAdsImpression(adKey: String) {
        if (googleAdsTracker.containsKey(adKey)
        ) {
            adsUIModel?.trackGoogleAdsImpression()
            googleAdsTracker[adKey] = true
        }
    }

    fun resetGoogleAdsTrackMap(adKey: String) {
        googleAdsTracker[adKey] = false
    }

    enum class DisplayRoktOrEndemicAd(val type: String) {
        ENDEMIC("a"), ROKT("b"), NO_ADS("c");

        companion object {
            /**
             * Matches the setting against each type, e.g. "b" gives ROKT; null or an unknown value
             * gives NO_ADS.
             */
            fun getAdType(tag: String?) = values().find { it.type == tag } ?: NO_ADS
        }
    }

    /**
     * Runs only when the settings order id, store id and banner are all non-null. It asks for both
     * parts when Rokt is on and insights are required, roktAds alone when only Rokt is on, and
     * nutritionSummary otherwise. The result is posted to nutritionInsightsData, which feeds the
     * mediator.
     */
    fun getNutritionInsights() {
        DugArrivalRepository.settings?.apply {
            if ((orderId != null) && (storeId != null) && (banner != null)) {
                viewModelScope.launch(Dispatchers.IO) {
                    val commaSeparatedParams =
                        if (isRoktAdsEnabled && isNutritionInsightsDataRequired) "nutritionSummary,roktAds"
                        else if (isRoktAdsEnabled) "roktAds"
                        else "nutritionSummary"
                    val updatedNutritionInsights = repository.getNutritionInsights(
                        orderId,
                        storeId,
                        banner,
                        commaSeparatedParams
                    )
                    nutritionInsightsData.postValue(updatedNutritionInsights)
                }
            }
        }
    }

    /**
     * Returns an empty map unless the auth code, the response order id, the settings order id and
     * the store id are all non-empty. A missing timestamp gives "" for the start time. A missing
     * frequency becomes the text "null", because toString on a null value gives that text.
     */
    fun getPharmacyBundle(utmCampaignValue: String): HashMap<String, String> {

        val authCode = dugArrivalResponse?.dugAuthenticationCode
        if (authCode.isNullOrEmpty().not()) {
            val orderId = dugArrivalResponse?.orderDetails?.orderId
            if (orderId.isNullOrEmpty().not()) {
                val minifiedOrderId = DugArrivalRepository.settings?.orderId
                if (minifiedOrderId.isNullOrEmpty().not()) {
                    val storeId = dugArrivalResponse?.storeDetails?.storeId
                    if (storeId.isNullOrEmpty().not()) {
                        val startTime = repository.getOrderConfirmedTimestamp()
                        val utcDate = startTime?.getUTCServerString()
                        return hashMapOf(
                            "authCode" to (authCode ?: ""),
                            "startTimeInUTC" to (utcDate
                                ?: ""),
                            "apiCallFrequency" to repository.settings
                                ?.apiCallFrequencyInSeconds.toString(),
                            "customerArrivedWaitTime" to waitMinutes.toString(),
                            "orderId" to (minifiedOrderId
                                ?: ""),
                            "storePhoneNumber" to (dugArrivalResponse?.storeDetails?.store?.phone
                                ?: ""),
                            "storeId" to (dugArrivalResponse?.storeDetails?.storeId
                                ?: ""),
                            "fulfillmentOrderId" to (dugArrivalResponse?.orderDetails?.orderId
                                ?: ""),
                            "utm_source" to "uma_dug_code_screen",
                            "utm_campaign" to utmCampaignValue
                        )
                    }
                }
            }
        }
        return hashMapOf()
    }

    /**
     * With ads, the combined timer is stopped on every call; without ads, the plain timer stops
     * only once per start.
     */
    fun stopPageLoadTimer(withAds: Boolean = false) {
        if (withAds) {
            stopTimer("ShowCodeScreen Including Ads and Nutrition Insights", TimerType.LOADING_TIME)
        } else if (!isPageLoadEventFired) {
            isPageLoadEventFired = true
            stopTimer("ShowCodeScreen", TimerType.LOADING_TIME)
        }
    }

    /**
     * Starts both page timers and re-arms the one-time guard.
     */
    fun startPageLoadTimer() {
        isPageLoadEventFired = false
        startTimer("ShowCodeScreen Including Ads and Nutrition Insights", TimerType.LOADING_TIME)
        startTimer("ShowCodeScreen", TimerType.LOADING_TIME)
    }

    /**
     * Besides stopping the timer, it publishes (true, impression) into adsStateLiveData, which
     * marks the ad loaded in the mediator; uses value, so main thread only.
     */
    fun stopRoktAdLoadTimer(adImpression: String? = null) {
        if ((isRoktAdLoadEventFired == false)) {
            isRoktAdLoadEventFired = true
            stopTimer(
                "RoktAd In ShowCodeScreen",
                TimerType.LOADING_TIME
            )
            adsStateLiveData.value = Pair(true, adImpression)
        }
    }

    fun startRoktAdLoadTimer() {
        isRoktAdLoadEventFired = false
        startTimer("RoktAd In ShowCodeScreen", TimerType.LOADING_TIME)
    }

    val isProdBuild: Boolean get() = repository.settings?.isProdBuild == true

    /**
     * False when no roktAds are set, when Rokt is off or when the alternate pickup flow is active;
     * otherwise RoktHelper decides, with "" for any missing input.
     */
    fun shouldShowRoktAd(): Boolean {
        val roktAds = roktAds ?: return false
        if (!isRoktAdsEnabled || isAltPickupFlow) return false
        val grossOrderTotal = roktAds.grossOrderTotal?.toString() ?: ""
        val highestValueTenderType = roktAds.highestValueTenderType ?: ""
        val zipCode = dugArrivalResponse?.storeDetails?.store?.zip ?: ""
        return RoktHelper.shouldShowRoktAd(
            grossOrderTotal = grossOrderTotal,
            highestValueTenderType = highestValueTenderType,
            zipCode = zipCode
        )
    }

    val isSincerelyHealthEnabled: Boolean
        get() = dugArrivalResponse?.sincerelyHealthEnabled == true

    /**
     * Builds the view model from the given use case and repository.
     */
    class Factory(
        private val useCase: ShowCodeUseCase,
        private val repository: DugArrivalRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always returns a ShowCodeViewModel, so the cast holds only when
         * that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ShowCodeViewModel(useCase, repository) as T
    }
}

private const val TRACK_STATE_WITH_FOOD_GROUPS = "ni-tbl"

private const val TRACK_STATE_NO_FOOD_GROUPS = "no-ni-tbl"

private const val RES_TYPE_NUTRITION_SUMMARY = "nutritionSummary"

private const val RES_TYPE_ROKT_ADS = "roktAds"

private const val ROKT_AD_METRIC = "RoktAd In ShowCodeScreen"

private const val SHOW_CODE_SCREEN_METRIC = "ShowCodeScreen"

private const val SHOW_CODE_SCREEN_Ads_METRIC = "ShowCodeScreen Including Ads and Nutrition Insights"

private const val UTM_SOURCE_VALUE = "uma_dug_code_screen"

/**
 * Upper limit on how many times each customer sees the speed-up reminder.
 */
private const val SPEED_UP_PICKUP_REMINDER_MAX_COUNT = 3

/**
 * One minute in milliseconds, compared with the time since the stored flow start.
 */
private const val SPEED_UP_PICKUP_REMINDER_INTERVAL = 60_000
