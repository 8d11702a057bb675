/*
 * Drives the show-code screen while the customer waits at pickup. It loads nutrition insights and
 * Rokt ad data, runs a countdown for the wait time, and sends a one-off store check-in that can
 * surface a speed-up-pickup reminder. Results are exposed as read-only StateFlows backed by
 * private MutableStateFlows, plus a replaying SharedFlow for the timer. The waiting layout depends
 * on the loaded insights, so it is recomputed after a successful load and after an ad is closed.
 * Requests and the pharmacy bundle read order and store data from both the UI model and the
 * repository settings.
 */
package com.dornerel.fulfillment.compose.viewmodel

import androidx.lifecycle.viewModelScope
import com.dornerel.andzonecomponent.util.RoktHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.compose.model.DugCheckInUIModel
import com.dornerel.fulfillment.compose.navigation.Navigator
import com.dornerel.fulfillment.compose.usecase.DugArrivalUseCase
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString
import com.dornerel.fulfillment.dugarrival.utils.isAltPickupFlow
import com.dornerel.fulfillment.dugarrivalV2.model.NutritionInsightsResponse
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel.DisplayRoktOrEndemicAd
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val RES_TYPE_ROKT_ADS = "roktAds"

private const val RES_TYPE_NUTRITION_SUMMARY = "nutritionSummary"

/**
 * This value is compared with elapsed milliseconds, so it is one minute. The check-in is sent only
 * when the flow started less than 60000 ms ago.
 */
private const val SPEED_UP_PICKUP_REMINDER_INTERVAL = 60000

/**
 * Once the per-customer shown count reaches 3, checkSpeedUpPickupReminder returns without doing
 * anything.
 */
private const val SPEED_UP_PICKUP_REMINDER_MAX_COUNT = 3

/**
 * Shared with PickupTypeSelectionViewModel: 2 means a first try plus at most one retry.
 */
internal const val UPDATE_STATUS_MAX_ATTEMPTS = 2

private const val UTM_SOURCE_VALUE = "uma_dug_code_screen"

class ShowCodeViewModel(
    dugCheckInUiModel: DugCheckInUIModel,
    val navigator: Navigator,
    useCase: DugArrivalUseCase
) : DugArrivalContainerViewModel(dugCheckInUiModel, navigator, useCase) {
    /**
     * Set when the wait countdown has run out, either at start or after the delay, or through
     * updateSevenMinutesPassed. While it is true, startCountDownForWaitingTimer ends the wait at
     * once.
     */
    var isSevenMinutesOver = false

    var roktOfferEngagementConfirm = false

    /**
     * Starts with no food groups and no ad. Only a successful load in getNutritionInsights or a
     * call to clearRoktAds changes it.
     */
    private val _nutritionInsights = MutableStateFlow(NutritionInsightsResponse(emptyList()))

    val nutritionInsights = _nutritionInsights.asStateFlow()

    private val _isWaitTimeOver = MutableStateFlow(false)

    val isWaitTimeOver = _isWaitTimeOver.asStateFlow()

    private val _shouldShowWaitingLayout = MutableStateFlow(false)

    val shouldShowWaitingLayout = _shouldShowWaitingLayout.asStateFlow()

    private val _showSpeedUpPickupReminder = MutableStateFlow(false)

    val showSpeedUpPickupReminder = _showSpeedUpPickupReminder.asStateFlow()

    /**
     * Emits when the wait timer has run out; the last value is replayed to a screen that starts
     * collecting later.
     */
    private val _onTimerElapsed = MutableSharedFlow<Boolean>(replay = 1)

    val onTimerElapsed = _onTimerElapsed.asSharedFlow()

    private fun getWaitMinutes(): Int {
        // Falls back to 5 minutes when settings or the configured wait time is null.
        return useCase.repository.settings?.customerArrivedWaitTimeInMinutes ?: 5
    }

    fun getNutritionInsights() {
        val settings = useCase.repository.settings
        // Store id, order id and banner are all required. If any is null, nothing is requested and
        // the flows keep their values.
        val storeId = settings?.storeId ?: return
        val orderId = settings.orderId ?: return
        val banner = settings.banner ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // Rokt enabled with nutrition required asks for both resources, and Rokt alone asks
            // for roktAds. Every other case, including Rokt off with nutrition not required, asks
            // for nutritionSummary.
            val linkSelector = if (isRoktAdsEnabled() && isNutritionInsightsDataRequired()) {
                "nutritionSummary,roktAds"
            } else if (isRoktAdsEnabled()) {
                "roktAds"
            } else {
                "nutritionSummary"
            }
            val response = useCase.repository.getNutritionInsights(
                orderId, storeId, banner, linkSelector
            )
            // On failure nothing changes, so the screen keeps the previous or empty insights.
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                // A null payload gives an empty food group list and a null ad, reference number
                // and fulfillment type.
                _nutritionInsights.update {
                    it.copy(
                        foodGroups = response.data?.foodGroups.orEmpty(),
                        roktAds = response.data?.roktAds,
                        referenceNumber = response.data?.referenceNumber,
                        fulfillmentType = response.data?.fulfillmentType,
                    )
                }
                // Must come after the update, because shouldShowRoktAd reads the roktAds just
                // stored.
                updateWaitingLayoutVisibility()
            }
        }
    }

    /**
     * Null counts as false for both the login flag and the health flag.
     */
    fun isNutritionInsightsDataRequired(): Boolean =
        useCase.repository.settings?.isLoggedIn == true && dugCheckInUiModel.sincerelyHealthEnabled == true

    fun isRoktAdsEnabled() = getGoggleAdsNewABTestingData() == DisplayRoktOrEndemicAd.ROKT

    private fun getGoggleAdsNewABTestingData(): DisplayRoktOrEndemicAd {
        val adType = useCase.repository.settings?.dugShowCodeScreenAdsNewEOTValue
        return DisplayRoktOrEndemicAd.getAdType(adType)
    }

    /**
     * Returns false when no ad data is loaded or after clearRoktAds. Otherwise the ad needs Rokt
     * enabled, a non-alternate pickup flow and RoktHelper's approval for the order total, tender
     * type and store zip, each passed as empty text when missing.
     */
    fun shouldShowRoktAd(): Boolean {
        (_nutritionInsights.value.roktAds ?: return false).let { roktAds ->
            return isRoktAdsEnabled() && !isAltPickupFlow && RoktHelper.shouldShowRoktAd(
                roktAds.grossOrderTotal?.toString().orEmpty(),
                roktAds.highestValueTenderType.orEmpty(),
                dugCheckInUiModel.store?.zip.orEmpty()
            )
        }
    }

    fun openPharmacyScreen(utmCampaignValue: String) {
        // Does nothing when no callback listener is set.
        useCase.repository.callbackListener?.navigateToPharmacy(getPharmacyBundle(utmCampaignValue))
    }

    private fun getPharmacyBundle(utmCampaignValue: String): HashMap<String, String> {
        // Stays empty unless the auth code, the UI model's order id, the settings order id and the
        // store id are all present and non-empty. Only then are the keys below filled.
        val bundle = HashMap<String, String>()
        dugCheckInUiModel.dugAuthenticationCode?.let { authCode ->
            if (authCode.isNotEmpty()) {
                dugCheckInUiModel.orderId?.let { orderId ->
                    if (orderId.isNotEmpty()) {
                        useCase.repository.settings?.orderId?.let { settingsOrderId ->
                            if (settingsOrderId.isNotEmpty()) {
                                dugCheckInUiModel.storeId?.let { storeIndex ->
                                    if (storeIndex.isNotEmpty()) {
                                        bundle.apply {
                                            put("authCode", authCode)
                                            // Empty when no order-confirmed timestamp is stored.
                                            put(
                                                "startTimeInUTC",
                                                useCase.repository.getOrderConfirmedTimestamp()
                                                    ?.getUTCServerString().orEmpty()
                                            )
                                            // toString is called on the nullable value, so a
                                            // missing frequency is written as the text "null".
                                            put(
                                                "apiCallFrequency",
                                                useCase.repository.settings?.apiCallFrequencyInSeconds.toString()
                                            )
                                            put(
                                                "customerArrivedWaitTime",
                                                getWaitMinutes().toString()
                                            )
                                            put(
                                                "orderId",
                                                useCase.repository.settings?.orderId.orEmpty()
                                            )
                                            put(
                                                "storePhoneNumber",
                                                dugCheckInUiModel.store?.phone.orEmpty()
                                            )
                                            put(
                                                "storeId",
                                                dugCheckInUiModel.storeId.orEmpty()
                                            )
                                            // This value comes from the UI model's orderId, while
                                            // "orderId" above comes from settings.
                                            put(
                                                "fulfillmentOrderId",
                                                dugCheckInUiModel.orderId.orEmpty()
                                            )
                                            put("utm_source", "uma_dug_code_screen")
                                            put("utm_campaign", utmCampaignValue)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return bundle
    }

    fun isProdBuild(): Boolean = useCase.repository.settings?.isProdBuild == true

    fun clearRoktAds() {
        // Only the ad is dropped; food groups, reference number and fulfillment type stay.
        _nutritionInsights.update { it.copy(roktAds = null) }
    }

    private fun updateWaitingLayoutVisibility() {
        _shouldShowWaitingLayout.update {
            // Visible when nutrition data is required for this user or a Rokt ad can be shown.
            isNutritionInsightsDataRequired() || shouldShowRoktAd()
        }
    }

    fun startCountDownForWaitingTimer() {
        // This is the full wait in milliseconds: e.g. 5 minutes gives 5 * 1000 * 60 = 300000.
        var countDownTimer = getWaitMinutes() * 1000L * 60
        val orderConfirmedTimestamp = useCase.repository.getOrderConfirmedTimestamp()
        if (orderConfirmedTimestamp == null) {
            // On the first run for this order, now is stored as the start and the full wait is
            // used.
            useCase.repository.updateOrderTimestamp(Date().time)
        } else {
            // Only the time left since the order was confirmed is waited for
            countDownTimer -= Date().time - orderConfirmedTimestamp
            // E.g. with 300000 and the order confirmed 120000 ms ago, 180000 ms remain. At 400000
            // ms ago the result is negative and the flag is set.
            if (countDownTimer <= 0) isSevenMinutesOver = true
        }
        // Either the flag from an earlier run or a spent countdown ends the wait at once, without
        // starting a coroutine.
        if (isSevenMinutesOver || countDownTimer <= 0) {
            handleWaitTimeOver()
        } else {
            // The delay runs in viewModelScope, so it is cancelled if the ViewModel is cleared
            // before the time is up.
            viewModelScope.launch {
                delay(countDownTimer)
                handleWaitTimeOver()
                isSevenMinutesOver = true
            }
        }
    }

    fun handleWaitTimeOver() {
        // The state flow holds the result for the current collector, and the replayed shared
        // emission reaches a collector that subscribes later.
        _isWaitTimeOver.update { true }
        _onTimerElapsed.tryEmit(true)
    }

    fun checkSpeedUpPickupReminder() {
        // Needs an order id and preferences; the shown count is read per customer id.
        val orderId = dugCheckInUiModel.orderId ?: return
        val customerId = dugCheckInUiModel.customerId.orEmpty()
        val preferences = useCase.repository.preferences ?: return
        if (preferences.getSpeedUpPickupReminderShownCount(customerId) >= SPEED_UP_PICKUP_REMINDER_MAX_COUNT) return

        val startTime: Long = preferences.getDugFlowStartedTime(orderId)
        // Long.MIN_VALUE marks no recorded start time; in that case the start time is not cleared
        // either.
        if (startTime == Long.MIN_VALUE) return
        val millisElapsed = System.currentTimeMillis() - startTime
        // E.g. a start 45000 ms ago is within the minute and sends the check-in; a start 90000 ms
        // ago sends nothing.
        if (millisElapsed < SPEED_UP_PICKUP_REMINDER_INTERVAL) {
            updateStoreCheckInEvent(customerId)
        }
        // The start time is cleared in both cases, so the check acts once per recorded start.
        preferences.clearDugFlowStartedTime(orderId)
    }

    private fun updateStoreCheckInEvent(customerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The count is raised and the reminder shown only after a successful check-in.
            if (updateStoreCheckInEvent()) {
                useCase.repository.preferences
                    ?.incrementSpeedUpPickupReminderShownCount(customerId)
                _showSpeedUpPickupReminder.update { true }
            }
        }
    }

    // Sends the store check-in event, trying at most twice
    private suspend fun updateStoreCheckInEvent(): Boolean {
        var retryCount = 0
        var success: Boolean
        while (true) {
            // The request is rebuilt on each pass from the repository settings and event source.
            // Its status data carries only the STORE_CHECKIN event.
            success = useCase.repository.updateDugArrivalEventStatus(
                DugArrivalStatusUpdateRequest(
                    Event.STORE_CHECKIN,
                    getUTCServerString(),
                    useCase.repository.settings?.fulfillmentOrderId,
                    useCase.repository.settings?.orderId,
                    useCase.repository.mobileEventSource,
                    useCase.repository.settings?.storeId,
                    UpdateStatusData(
                        event = Event.STORE_CHECKIN
                    )
                )
            ).status == DataWrapper.STATUS.SUCCESS
            // retryCount only grows on failure. The second failure brings it to
            // UPDATE_STATUS_MAX_ATTEMPTS and stops the loop, and the result of the last attempt is
            // returned.
            if (success || ++retryCount >= UPDATE_STATUS_MAX_ATTEMPTS) break
        }
        return success
    }

    fun updatePastWaitTimeForPickup(isPastWaitTime: Boolean) {
        // Lets the screen set the flag directly, including back to false.
        _isWaitTimeOver.update { isPastWaitTime }
    }

    fun updateSevenMinutesPassed(isPassed: Boolean) {
        // Changes the flag that startCountDownForWaitingTimer checks on its next call.
        isSevenMinutesOver = isPassed
    }

    /**
     * A closed ad is gone for this screen: it is cleared, and the waiting layout follows.
     */
    fun onRoktAdClosed() {
        clearRoktAds()
        // Runs after the clear, so shouldShowRoktAd finds no ad.
        updateWaitingLayoutVisibility()
    }

    /**
     * The nutrition card's call to action, as ShowCodeNutritionAction does it: tracked with the
     * number of food groups (or as the try-it action when there are none), then the pharmacy opens
     * on the matching campaign. The reference number and fulfillment type name the order the
     * insights are for; the tracked actions carry no order data.
     */
    @Suppress("UnusedParameter")
    fun logNutritionInsightsClick(referenceNumber: String, fulfillmentType: String) {
        val foodGroups = _nutritionInsights.value.foodGroups
        if (foodGroups.isNotEmpty()) {
            // E.g. three food groups track "ni-tbl|3:learn-more-in-sincerely-health".
            trackAction("ni-tbl|${foodGroups.size}:learn-more-in-sincerely-health")
            openPharmacyScreen("learn_more_in_sincerly_health_dug")
        } else {
            trackAction("no-ni-tbl|try-nutrition-insights")
            openPharmacyScreen("try_nutrition_insights_dug")
        }
    }
}
