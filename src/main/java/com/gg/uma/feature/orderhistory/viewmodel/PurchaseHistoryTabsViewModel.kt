/*
 * Decides whether the purchase-history screen opens on the online orders tab or the in-store tab,
 * and when the screen may be shown. Two inputs fill fields independently:
 * requestLatestReceiptTimeStamp loads the latest in-store receipt time on an IO coroutine, and
 * setOnlineOrderHistory takes the online list from the caller. setTimer waits 2000 ms and then
 * hands both fields to handleTabSwitch. handleTabSwitch publishes the tab choice and a show-UI
 * flag through postValue, because it runs off the main thread. Any input still null when the timer
 * fires is treated as absent.
 */
package com.gg.uma.feature.orderhistory.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.orderhistory.model.LatestReceiptTimestampResponse
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel
import com.gg.uma.feature.orderhistory.usecase.PurchaseHistoryTabsUseCase
import com.gg.uma.util.DateConversionUtils
import com.dornerel.core.component.data.DataWrapper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseHistoryTabsViewModel(private val purchaseHistoryTabsUseCase: PurchaseHistoryTabsUseCase) :
    BaseViewModel() {

    var isPHTFlow:Boolean = false
    var shouldRefreshOnlineTabs:Boolean = true
    var shouldRefreshInStoreTabs:Boolean = true

    private var instoreRecentTimestamp: String? = null
    private val _shouldShowOnlineOrdersTab: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * True selects the online tab and false the in-store tab; it starts as true.
     */
    val shouldShowOnlineOrdersTab: MutableLiveData<Boolean> = _shouldShowOnlineOrdersTab

    /**
     * Null means the list was never supplied, while an empty list means it was supplied with no
     * orders, and the two lead to different branches.
     */
    private var onlineOrderHistory: List<BaseUiModel>? = null

    private val _showOrderHistoryUiLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val showOrderHistoryUiLiveData: LiveData<Boolean> get() = _showOrderHistoryUiLiveData

    val TAG = "PurchaseHistory"

    fun setShouldShowOnlineOrders(shouldShowOnlineOrders: Boolean) {
        _shouldShowOnlineOrdersTab.value = shouldShowOnlineOrders
    }

    private fun setShouldShowOnlineOrdersInBackground(shouldShowOnlineOrders: Boolean) {
        _shouldShowOnlineOrdersTab.postValue(shouldShowOnlineOrders)
    }

    fun setShowOrderHistoryUiLiveData(showOrderHistoryUi: Boolean) {
        _showOrderHistoryUiLiveData.value = showOrderHistoryUi
    }

    private fun setShowOrderHistoryUiLiveDataInBackground(showOrderHistoryUi: Boolean) {
        _showOrderHistoryUiLiveData.postValue(showOrderHistoryUi)
    }

    /**
     * Each call starts its own Timer thread; the task runs once after 2000 ms and then cancels
     * that timer so the thread ends.
     */
    fun setTimer() {
        val timer = Timer()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                handleTabSwitch()
                timer.cancel()
            }
        }
        timer.schedule(timerTask, 2000)
    }

   /**
    * With both inputs it compares them; with only a receipt time it picks in-store; with no
    * receipt time it picks online, even if orders exist.
    */
   private fun handleTabSwitch(){
        if (onlineOrderHistory != null && instoreRecentTimestamp != null) {
            compareOrdersAndLaunchTabs()
        } else if (onlineOrderHistory == null && instoreRecentTimestamp != null) {
            setShowOrderHistoryUiLiveDataInBackground(true)
            setShouldShowOnlineOrdersInBackground(false)
        } else {
            setShowOrderHistoryUiLiveDataInBackground(true)
            setShouldShowOnlineOrdersInBackground(true)
        }
    }

    /**
     * Shows the in-store tab when the latest in-store receipt is newer than the latest online order.
     */
    fun compareOrdersAndLaunchTabs() {
        val orderHistory = onlineOrderHistory
        if (!orderHistory.isNullOrEmpty()) {
            // Every element must be an OrderHistoryV3UiModel, or the cast throws.
            val nonPastOrders = orderHistory.filter {
                !(it as OrderHistoryV3UiModel).isPastOrder
            }
            // Any order that is not past keeps the online tab, whatever the receipt date.
            if (nonPastOrders.isNotEmpty()) {
                setShouldShowOnlineOrdersInBackground(true)
                setShowOrderHistoryUiLiveDataInBackground(true)
            } else {
                // Compares the first order's delivery date with the receipt time cut down from
                // yyyy-MM-dd'T'HH:mm:ss to yyyy-MM-dd, so that both sides are whole days.
                viewModelScope.launch {
                    val onlineFoundDate =
                        (onlineOrderHistory?.firstOrNull() as OrderHistoryV3UiModel).deliveryDate
                    var instoreFoundDate: String? = null
                    instoreRecentTimestamp?.let {
                        instoreFoundDate = DateConversionUtils.getFormattedDate(
                            it,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "yyyy-MM-dd",
                            false
                        )
                    }
                    val isDate1Before =
                        DateConversionUtils.isDate1BeforeDate2(onlineFoundDate, instoreFoundDate)
                    // An online date before the receipt date selects in-store, so the tab value is
                    // the negation of isDate1Before.
                    setShouldShowOnlineOrdersInBackground(!isDate1Before)
                    if(isDate1Before) {
                        // Only when in-store is chosen is the UI flag posted 150 ms after the tab
                        // value.
                        delay(150)
                    }
                    setShowOrderHistoryUiLiveDataInBackground(true)
                }
            }

        } else {
            // The online list is empty here, so a non-empty receipt time selects in-store and
            // otherwise online stays.
            setShowOrderHistoryUiLiveDataInBackground(true)
            if (!instoreRecentTimestamp.isNullOrEmpty()) {
                setShouldShowOnlineOrdersInBackground(false)
            } else
                setShouldShowOnlineOrdersInBackground(true)
        }
    }

    /**
     * A failed request clears the timestamp, and a successful one with null data also leaves it
     * null.
     */
    fun requestLatestReceiptTimeStamp() = viewModelScope.launch(Dispatchers.IO) {
        val latestReceiptTimestampResponseDataWrapper = purchaseHistoryTabsUseCase.requestLatestReceipt()
        if (latestReceiptTimestampResponseDataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            instoreRecentTimestamp =
                (latestReceiptTimestampResponseDataWrapper.data as LatestReceiptTimestampResponse?)?.transactionDate
        } else instoreRecentTimestamp = null
    }

    fun getInstoreRecentTimestamp(): String? {
        return instoreRecentTimestamp
    }

    fun setOnlineOrderHistory(onlineOrderHistory: List<BaseUiModel>) {
        this.onlineOrderHistory = onlineOrderHistory
    }

}
