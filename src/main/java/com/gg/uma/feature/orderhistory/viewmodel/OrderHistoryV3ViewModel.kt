/*
 * Loads the user's online order history one page at a time through OrderHistoryV3UseCase and
 * exposes it to data binding as orders. fetchOrderHistory first asks isApiCallRequired, which
 * resets or advances the paging state, and then requests page currentPageNumber + 1 in
 * viewModelScope. A success goes through handleSuccessResponse, which replaces or appends orders
 * and sets one of two empty-state flags. A failure is kept for the error-message helpers. The
 * progress flags and isApiCallInProgress are reset when each call ends, and while that flag is set
 * new calls are refused.
 */
package com.gg.uma.feature.orderhistory.viewmodel

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel
import com.gg.uma.feature.orderhistory.usecase.OrderHistoryV3UseCase
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 *
 * The purpose of this class is to:
 * 1. Interact with [OrderHistoryV3UseCase] to get a list of orders.
 * 2. Provide further access to [OrderHistoryV3UiModel] objects to the relevant views.
 * 3. Manage pagination including the ability to determine
 * whether there is more data available or not and
 * the current page number etc.
 *
 * */

class OrderHistoryV3ViewModel(private val orderHistoryUseCase: OrderHistoryV3UseCase) :
    BaseViewModel(), OnClickAction<Any> {

    /**
     * Last page reported by the server; the next request asks for this plus one, so 0 means page 1
     * comes next.
     */
    var currentPageNumber: Int = 0

    /**
     * Set inside the coroutine and cleared at its end; while it is true, isApiCallRequired refuses
     * every call type.
     */
    var isApiCallInProgress = false

    /**
     * Set after a successful response has been applied to orders; nothing in this class clears it.
     */
    var isDataLoadedToUi = false

    /**
     false - G26 | True - PH Flow
     **/
    var isInPHFlow: Boolean = false

    /**
     false - Account tab v1 & v2| True - Account tab v.New
     **/
    var isPHTFlow: Boolean = false

    /**
     * Empty-state flag used when isNewAccountTabEnabled is false.
     */
    @get:Bindable
    var noActiveOrdersTextViewVisibility: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.noActiveOrdersTextViewVisibility)
        }

    /**
     * Empty-state flag used instead when isNewAccountTabEnabled is true.
     */
    @get:Bindable
    var noOnlineOrdersVisibility: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.noOnlineOrdersVisibility)
        }

    /**
     * Holds the last failed response; a later success does not clear it, so the error helpers
     * still read it.
     */
    var orderHistoryErrorResponse: DataWrapper<OrderHistoryObject>? = null

    @get:Bindable
    var orderHistoryItemListVisibility: Boolean = false
        get() {
            // The stored value is ignored. The list shows whenever the spinner is hidden, and
            // while the spinner is up only during pull-to-refresh, so an initial load hides the
            // list.
            return if (showProgressView.get()) {
                showPullToRefreshView.get()
            } else {
                true
            }
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.orderHistoryItemListVisibility)
        }

    /**
     * Full-screen spinner, which fetchOrderHistory shows only for calls not started by
     * pull-to-refresh.
     */
    var showProgressView = ObservableBoolean(false)
    var showEmptyView = ObservableBoolean(false)
    var showPullToRefreshView = ObservableBoolean(false)
    var isApiSuccess = MutableLiveData<Boolean>()

    /**
     * Index of the item last opened for details, or -1; indexOf also gives -1 when the item is not
     * in orders.
     */
    var positionToFocus = -1

    /**
     * The server's loadMore value from the last success; LOAD_MORE calls are refused while it is
     * false.
     */
    var isMoreHistoryDataAvailable = false

    var apiCallType: OrderHistoryApiCallType = OrderHistoryApiCallType.INITIAL

    @get:Bindable
    var orders = mutableListOf<BaseUiModel>()
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.orders)
        }

    fun navigateToOrderDetails(orderHistoryV3UiModel: OrderHistoryV3UiModel) {
        positionToFocus = orders.indexOf(orderHistoryV3UiModel)
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.orderDetailContainer,
            Bundle().apply {
                putString("order_number", orderHistoryV3UiModel.orderNumber ?: "")
                putString("order_store_number", orderHistoryV3UiModel.storeNumber ?: "")
                putString("service_type", orderHistoryV3UiModel.fulfillmentType)
                putString("NAV", "cta:order-history|internal-link|view-details")
                putBoolean("purchase_history_flow", isInPHFlow)
            }
        )
    }

    private fun isApiCallRequired(apiCallType: OrderHistoryApiCallType): Boolean {
        if (isApiCallInProgress) {
            return false
        }

        when (apiCallType) {
            OrderHistoryApiCallType.INITIAL, OrderHistoryApiCallType.PULL_TO_REFRESH -> {
                // A fresh load restarts paging, so the next request is for page 1 and loading more
                // stays off until the server allows it.
                currentPageNumber = 0
                isMoreHistoryDataAvailable = false
                this.apiCallType = apiCallType
                return true
            }

            else -> {
                // Any other type is treated as LOAD_MORE and runs only when the last response said
                // more pages exist.
                if (isMoreHistoryDataAvailable) {
                    this.apiCallType = OrderHistoryApiCallType.LOAD_MORE
                } else {
                    return false
                }
            }
        }

        return true
    }

    private fun handleSuccessResponse(data: DataWrapper<OrderHistoryObject>?) {
        if (data?.data != null) {
            // A missing page number becomes 0; a null body leaves both paging fields as they were.
            currentPageNumber = data.data?.currentPage ?: 0
            isMoreHistoryDataAvailable = data.data?.loadMore ?: false
        }

        // Following pages continue numbering after the orders already shown
        val offset: Int = if (currentPageNumber > 1) {
            // For example, with 10 orders shown and currentPage 2 the mapper gets offset 10, while
            // pages 0 and 1 get 0.
            orders.size
        } else {
            0
        }

        val listAfterTransformation: List<BaseUiModel> =
            orderHistoryUseCase.getOrdersFromApiResponse(data?.data, offset)

        if (orders.isNotEmpty()) {
            // Page 0 or 1 is a fresh first page, so the old items are dropped; later pages are
            // appended.
            if (currentPageNumber <= 1) {
                orders.clear()
            }
            // this one should be used for pagination
            orders.addAll(listAfterTransformation)
            // Changing the list in place bypasses the setter, so the binding is notified here.
            notifyPropertyChanged(BR.orders)
        } else {
            // Assigning through the setter notifies BR.orders.
            orders = listAfterTransformation.toMutableList()
        }
        // The empty-state flag depends on which account tab is in use.
        if (isNewAccountTabEnabled()) {
            noOnlineOrdersVisibility = orders.isEmpty()
        } else {
            noActiveOrdersTextViewVisibility = orders.isEmpty()
        }
        isDataLoadedToUi = true
    }

    fun fetchOrderHistory(
        callType: OrderHistoryApiCallType,
        includeMTOOrders: Boolean = true
    ) {
        if (isApiCallRequired(callType)) {
            // Pull-to-refresh has its own indicator, so the spinner is shown only for other calls.
            showProgressView.set(!showPullToRefreshView.get())

            viewModelScope.launch {
                isApiCallInProgress = true
                // After a reset this requests page 1; when loading more it requests the page after
                // the last one received.
                val data = orderHistoryUseCase.getOrderHistory(
                    (currentPageNumber + 1),
                    includeMTOOrders
                )

                if (data.status == DataWrapper.STATUS.SUCCESS) {
                    handleSuccessResponse(data)
                } else {
                    // On failure, orders and paging state stay as they were, so the list keeps its
                    // earlier content.
                    orderHistoryErrorResponse = data
                }

                isApiSuccess.postValue(data.isSuccess)

                showProgressView.set(false)

                showPullToRefreshView.set(false)

                // List visibility is computed from the two flags just cleared, so the binding must
                // read it again.
                notifyPropertyChanged(BR.orderHistoryItemListVisibility)

                isApiCallInProgress = false
            }
        }
    }

    /**
     * True only when the in-store receipts flag is on and isPHTFlow is set; it picks which
     * empty-state flag handleSuccessResponse updates.
     */
    fun isNewAccountTabEnabled() = UtilFeatureFlagRetriever.enableInStoreReceipts() && isPHTFlow

    /**
     * @param basicErrorMessage - This message will be used when custom <code>errorObject</code> is null or when API response does not has specific error code
     * which is not handled by this SDK.
     * @return triple of app server message, oss error message, throw unknown error
     * if triple is true, then show unknown errorMessage.
     */
    fun getOSSErrorMessageDetails(basicErrorMessage: String?): Triple<String, String, Boolean>? {
        return orderHistoryErrorResponse?.let { httpResponse ->
            getOSSErrorMessage(
                httpResponse.customErrorObject,
                httpResponse.errorCode,
                httpResponse.message,
                basicErrorMessage
            )
        }
    }

    /**
     * Falls back to the use case's technical-difficulties message when no error is stored or the
     * error has no message.
     */
    fun getErrorMessage() = orderHistoryErrorResponse?.message
        ?: orderHistoryUseCase.getTechnicalDifficultiesErrorMessage()

    override fun onClickAction(model: Any, tag: String?) {
        super.onClickAction(model, tag)
        when {
            // Any other model or tag does nothing beyond the base class handling.
            model is OrderHistoryV3UiModel && tag == "ORDER_HISTORY_VIEW_DETAILS" -> {
                navigateToOrderDetails(model)
            }
        }
    }

    fun fireOnlineScreenLoadAnalytics() {
        val map = HashMap<DataKeys, Any>()
        if (Util.isFromMemberTabV2()) map[DataKeys.NAV] =
            "cta:account:purchases|accordian|purchase-history"
        // The screen name reported depends on isInPHFlow.
        AnalyticsReporter.trackState(
            if (isInPHFlow) AnalyticsScreen.PURCH_HISTORY_ONLINE_SCREEN_LANDING else AnalyticsScreen.VIEW_ORDER_HISTORY_SCREEN_LANDING,
            map
        )
    }
}
