/*
 * Backs a refund-orders screen: fetchRefundOrders loads orders from OrderRepository in
 * viewModelScope, toggles showProgressView and the bindable error flag, reports an analytics
 * state, and publishes the list through the bindable refundOrderList. Taps arrive through
 * onClickAction and are passed on as one-shot SingleLiveEvent emissions. Factory builds the view
 * model with its repository.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.listener.OnClickAction
import com.dornerel.mcommerce.android.model.RefundOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import kotlinx.coroutines.launch

class RefundOrdersViewModel(private val orderRepository: OrderRepository) : BaseObservableViewModel(), OnClickAction<Any> {
    /**
     * Optional entry that fetchRefundOrders inserts at index 0 of the fetched list after a load,
     * with hasItems telling whether any orders came back.
     */
    var headerView: RefundOrder? = null
    @get:Bindable var retrieveItemsError = false
        set(value) {
            field = value
            // data binding id of retrieveItemsError
            notifyPropertyChanged(1339)
        }
    var showProgressView = ObservableBoolean(false)
    @get:Bindable var refundOrderList: List<RefundOrder> = ArrayList()
        set(value) {
            field = value
            // data binding id of refundOrderList
            notifyPropertyChanged(1323)
        }

    val onTryAgainClicked: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    val onRefundItemClicked: SingleLiveEvent<RefundOrder> by lazy { SingleLiveEvent<RefundOrder>() }

    fun onTryAgainClicked() {
        onTryAgainClicked.call()
    }

    fun onRefundItemClicked(refundOrder: RefundOrder) {
        onRefundItemClicked.value = refundOrder
    }

    fun fetchRefundOrders() {
        viewModelScope.launch {
        // The progress flag also guards against overlap: a second call while a fetch is running
        // returns without touching any state.
        if (showProgressView.get()) {
            return@launch
        }

        showProgressView.set(true)
        retrieveItemsError = false

        val result = orderRepository.fetchRefundOrdersSuspend()
        if (result.status == DataWrapper.STATUS.SUCCESS) {
            result.data?.let {
                trackRefundOrders(it)
                refundOrderList = it
            }
        } else {
            // Only a FAILED status raises the error flag; any other non-success status leaves it
            // false, as reset above.
            retrieveItemsError = result.status == DataWrapper.STATUS.FAILED
        }

        showProgressView.set(false)

            headerView?.let {
                // data is the same list object that was assigned to refundOrderList on success, so
                // the header is inserted into the bound list in place, after that list's change
                // notification; null data skips the insertion.
                val data = result.data as MutableList<RefundOrder>?
                if (data != null) {
                    // hasItems is computed before the header is added, so an empty response gives
                    // false and the list ends up holding only the header.
                    it.hasItems = !result.data.isNullOrEmpty()
                    data.add(0, it)
                }
            }
        }
    }

    private fun trackRefundOrders(refundOrderList: List<RefundOrder>) {
        if (refundOrderList.isNotEmpty()) {
            AnalyticsReporter.trackState(AnalyticsScreen.REFUND_LIST_OF_ORDERS)
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.REFUND_NO_ORDERS)
        }
    }

    /**
     * Only RefundOrder models are routed to onRefundItemClicked; any other model type gets nothing
     * beyond the superclass handling.
     */
    override fun onClickAction(model: Any, tag: String?) {
        super.onClickAction(model, tag)
        when(model){
            is RefundOrder -> onRefundItemClicked(model)
        }
    }

    class Factory(private val orderRepository: OrderRepository) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored and a RefundOrdersViewModel is always returned, cast unchecked to
         * T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RefundOrdersViewModel(orderRepository) as T
    }
}
