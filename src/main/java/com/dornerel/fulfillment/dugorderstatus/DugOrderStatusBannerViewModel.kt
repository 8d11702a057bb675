/*
 * Drives a pickup-status banner: on creation it starts a countdown, kept across instances through
 * the repository's order-confirmed timestamp, after which isWaitTimeOver is set in uiState.
 * Callers start and stop periodic polling, and each tick launches a fetch whose successful result
 * writes arrival status, formatted store phone and code into uiState. Once a fetch reports
 * COMPLETE, polling stops and a five-minute timer later sets orderPickedUpTimeOver. onCleared
 * cancels polling and both timers.
 */
package com.dornerel.fulfillment.dugorderstatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.formatNumber
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Minutes used when settings or its wait time is null.
 */
private const val WAIT_TIME_FALLBACK = 5
/**
 * Seconds between polls when settings gives no frequency.
 */
private const val API_FREQUENCY_FALLBACK = 30

class DugOrderStatusBannerViewModel(private val repository: DugArrivalRepository) : ViewModel() {

    private val _uiState: MutableStateFlow<DugOrderStatusBannerState> =
        MutableStateFlow(DugOrderStatusBannerState())
    val uiState = _uiState.asStateFlow()

    private lateinit var tickerChannel: ReceiveChannel<Unit>
    /**
     * Shared guard for start and stop, so only one polling job runs and stop does nothing when
     * nothing was started.
     */
    private var isRefreshingOrderStatus: Boolean = false
    private var waitTimer: Timer? = null
    private var pickedUpTimer: Timer? = null

    lateinit var job: Job

    init {
        startTimerForWaitTime()
    }

    override fun onCleared() {
        super.onCleared()
        stopRefreshingOrderStatus()
        waitTimer?.cancel()
        pickedUpTimer?.cancel()
    }

    private fun startTimerForWaitTime() {
        val settings = repository.settings
        val waitTime = settings?.customerArrivedWaitTimeInMinutes ?: WAIT_TIME_FALLBACK
        val confirmedOrderTimestamp = repository.getOrderConfirmedTimestamp()

        // Example: a 5 minute wait confirmed 2 minutes ago gives 300000 - 120000 = 180000 ms;
        // confirmed 6 minutes ago gives a negative value, which is handled at once below.
        val timeRemainingInMillis = if (confirmedOrderTimestamp == null) {
            // First time user is seeing the view
            repository.updateOrderTimestamp(System.currentTimeMillis())
            TimeUnit.MINUTES.toMillis(waitTime.toLong())
        } else {
            val deltaWaitTimeInMillis = TimeUnit.MINUTES.toMillis(waitTime.toLong())
            val durationPassed = System.currentTimeMillis() - confirmedOrderTimestamp
            deltaWaitTimeInMillis - durationPassed
        }

        if (timeRemainingInMillis <= 0L) {
            handleWaitTimeOver()
        } else {
            // The callback runs on this Timer's own thread; update applies the change atomically
            // alongside writes from the IO coroutines.
            waitTimer = Timer("Show Phone Number", false)
            waitTimer?.schedule(timeRemainingInMillis) {
                handleWaitTimeOver()
            }
        }
    }

    private fun handleWaitTimeOver() {
        _uiState.update { it.copy(isWaitTimeOver = true) }
    }

    private fun startTimerForOrderPickedUp() {
        val timeoutInterval = TimeUnit.MINUTES.toMillis(5)

        pickedUpTimer = Timer("Hide the view", false)
        pickedUpTimer?.schedule(timeoutInterval) {
            handleOrderPickedUpWaitTimeOver()
        }
    }

    private fun handleOrderPickedUpWaitTimeOver() {
        _uiState.update { it.copy(orderPickedUpTimeOver = true) }
    }

    fun startRefreshingOrderStatus() {
        // Reads the last fetched status, so polling is not restarted after a pickup has already
        // been seen.
        if (_uiState.value.arrivalStatus == ArrivalStatus.COMPLETE) {
            // Order has been picked up, don't refresh
            return
        }

        if (isRefreshingOrderStatus) {
            // timer is running, don't do updates.
            return
        }

        isRefreshingOrderStatus = true
        job = viewModelScope.launch(Dispatchers.IO) {
            val settings = repository.settings
            val apiCallFrequencyInSeconds = settings?.apiCallFrequencyInSeconds ?: API_FREQUENCY_FALLBACK
            // initialDelayMillis of 0 makes the first fetch happen immediately; with the fallback,
            // later ticks arrive every 30000 ms.
            tickerChannel = ticker(delayMillis = TimeUnit.SECONDS.toMillis(apiCallFrequencyInSeconds.toLong()), initialDelayMillis = 0)
            for (tick in tickerChannel) {
                // Each fetch is launched as its own coroutine, so a slow response does not delay
                // the next tick.
                getOrderDetails()
            }
        }
    }

    fun stopRefreshingOrderStatus() {
        if (!isRefreshingOrderStatus)
            return
        isRefreshingOrderStatus = false
        // job is lateinit, so this check avoids an access error when job was never assigned.
        if (this::job.isInitialized && job.isActive) {
            job.cancel()
        }

        // tickerChannel is assigned inside the coroutine, so it may not exist yet if stop follows
        // start quickly.
        if (this::tickerChannel.isInitialized) {
            tickerChannel.cancel()
        }
    }

    private fun getOrderDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            val settings = repository.settings
            val response = repository.getOrderDetails()
            // Non-success responses leave the state unchanged and the next tick tries again.
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                val arrivalResponse = response.data
                _uiState.update {
                    it.copy(
                        arrivalStatus = arrivalResponse?.customerArrivalStatus,
                        storePhoneNumber = formatPhoneNumber(arrivalResponse?.storeDetails?.store?.phone.orEmpty()),
                        code = arrivalResponse?.dugAuthenticationCode ?: ""
                    )
                }

                // The COMPLETE status is already in uiState here, so later
                // startRefreshingOrderStatus calls return early.
                if (arrivalResponse?.customerArrivalStatus == ArrivalStatus.COMPLETE) {
                    // Order has been picked up, stop refreshing order status
                    stopRefreshingOrderStatus()
                    // start timer of 5 minutes to show/hide view
                    startTimerForOrderPickedUp()
                }
            }
        }
    }

    /**
     * Returns the input unchanged if it contains any letter or already contains a dash; only other
     * strings go through formatNumber.
     */
    fun formatPhoneNumber(phone: String): String {
        for (ch in phone) {
            if (ch.isLetter()) {
                return phone
            }
        }

        var number = phone
        if (!number.contains("-")) {
            number = number.formatNumber(phone)
        }

        return number
    }

    fun isRefreshingOrderStatus() = isRefreshingOrderStatus

    /**
     * create ignores modelClass and always builds this view model with the given repository.
     */
    class Factory(private val repository: DugArrivalRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DugOrderStatusBannerViewModel(
                repository = repository
            ) as T
        }
    }
}
