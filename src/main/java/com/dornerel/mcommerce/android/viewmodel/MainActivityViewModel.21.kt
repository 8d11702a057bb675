package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.marketplace.CartCountEntity
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.ExternalNWCartDelegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel,
    MultiClipRepository, AemWebMobileRepository, DftaUiDataManager,
    DftaAnalytics {

    /**
     * Each lateinit field must be assigned before any method reads it. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginPreferences: LoginPreferences
    private lateinit var userPreferences: UserPreferences
    private lateinit var deliveryTypePreferences: DeliveryTypePreferences
    private lateinit var oneTimePreferences: OneTimePreferences
    private lateinit var timeStampPreferences: TimeStampPreferences

    // List Sync
    private lateinit var myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl
    private lateinit var myListSyncRepositoryHelper: MyListSyncRepositoryHelper

    private lateinit var orderHistoryLiveData: MutableLiveData<DataWrapper<OrderHistoryResponse>>

    private lateinit var editOrder: MutableLiveData<DataWrapper<EditOrder>>

    private lateinit var errorHandlerForListSyncAPILiveData: MutableLiveData<String>

    // SSO
    private lateinit var accessTokenLiveData: MutableLiveData<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>>

    private lateinit var buildListRepository: BuildListRepository

    // Cart
    private lateinit var cartRepository: CartRepository

    fun checkIfDUGScreenNeeded() {
        // A logged-in user with no customer UUID gets no profile fetch, and the drive-up flag is
        // left as it is.
        if (loginPreferences.isLoggedIn) {
            if (!TextUtils.isEmpty(userPreferences.safeCustUuID)) {
                fetchProfile()
            }
        } else {
            deliveryTypePreferences.driveUpAndGoShowFlag = false
        }
    }

    fun handleAccessTokenResponse() {
        when {
            // Sign-in runs only when the status is SUCCESS and a token is present.
            accessTokenLiveData.value?.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS && accessTokenLiveData.value?.data != null -> {
                //Login Success in Background
                accessTokenLiveData.value?.data?.let {
                    postSignIn(it)
                }
            }
        }
    }

    fun handleOrderHistoryResponse() {
        when {
            orderHistoryLiveData.value?.status == DataWrapper.STATUS.SUCCESS -> {
                orderHistoryLiveData.value?.data?.let {
                    // Only the first past order is read. If its displayEndTS is null, the stored
                    // value is kept.
                    it.pastOrders?.firstOrNull()?.displayEndTS?.let { value ->
                        oneTimePreferences.displayEndTimeTS = value
                    }
                }
                // The fetch time is recorded on every success, even when there are no past orders.
                timeStampPreferences.orderHistoryTs = System.currentTimeMillis()
            }
        }
    }

    fun handleEditOrdersResponse(
        stopProgress: () -> Unit,
        launchCartScreen: () -> Unit,
        launchOrderInfo: () -> Unit,
        launchErrorPopup: () -> Unit
    ) {
        // Progress stops first, whatever the result. If editOrder holds no value, nothing else
        // happens and no error popup is shown.
        stopProgress()
        editOrder.value?.let { dataWrapper ->
            when {
                dataWrapper.status == DataWrapper.STATUS.SUCCESS -> {
                    dataWrapper.data?.let { data ->
                        val orderObj = OrderObject()
                        data.orderId?.let { orderId ->
                            orderObj.orderNumber = orderId.toInt()
                        }
                        orderObj.storeId = data.storeId
                        enterEditOrderMode(orderObj, true)
                        // Only these two section values open a screen; any other section value, or
                        // null, opens nothing.
                        AppsFlyerWrapper.getInstance().pushSection?.run {
                            when (this) {
                                "editordercart" -> {
                                    launchCartScreen()
                                }
                                "editorderreservetime" -> {
                                    launchOrderInfo()
                                }
                            }
                        }
                        // The stored AppsFlyer section is cleared after edit mode is entered,
                        // unless the back stack is to be kept.
                        if (!AppsFlyerWrapper.getInstance().isToKeepBackStack()) {
                            resetAppsFlyerMapNSection()
                        }
                    }
                }
                else -> {
                    // Any status other than SUCCESS, including a non-final one, shows the error
                    // popup.
                    launchErrorPopup()
                }
            }
        }
    }

    fun updateStoreData(initiateApiCallAndObserve: () -> Unit) {
        userPreferences.storeId?.let {
            // A blank or whitespace-only store id, or a null one, skips the call.
            if (it.trim().isNotEmpty()) {
                initiateApiCallAndObserve()
            }
        }
    }

    //handle storeERumsDetails Response based on dataWrapper status
    fun handleStoreDetailsResponse(dataWrapper: DataWrapper<String>) {
        // Only failures are logged; every other status is ignored.
        when {
            dataWrapper.status == DataWrapper.STATUS.FAILED -> {
                LogAdapter.verbose(
                    MainActivityViewModel::class.java.simpleName,
                    "HandleStoreERumsDetails - on Upgrade: ${dataWrapper.message}"
                )
            }
        }
    }

    fun fetchCart() {
        // While an order is being modified, no cart is fetched at all.
        if (!OrderPreferences(Settings.GetSingltone().appContext).isInModifyOrderMode) {
            //Old way of getting Carts
            val listener: ExternalNWCartDelegate = object : ExternalNWCartDelegate() {
                override fun onSuccess(objects: Cart) {
                    Log.v("", "Cart data refreshed.")
                    getRefreshCartLiveData().postValue(true)
                }

                override fun onError(error: NetworkError) {
                }

            }
            // The marketplace cart is fetched only when a store id is set. The work runs on IO, so
            // results are posted rather than set.
            if (!TextUtils.isEmpty(UserPreferences(Settings.GetSingltone().appContext).storeId))
                viewModelScope.launch(Dispatchers.IO) {
                    val response =
                        cartRepository.fetchMarketplaceCart()
                    when (response.status) {
                        com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                            LogAdapter.verbose(
                                "CoroutineScope",
                                "Got Marketplace cart successfully, Cart data refreshed."
                            )
                            response.data?.forEach { cart ->
                                cart.seller?.let { seller ->
                                    if (seller.sellerId != null) {
                                        // Sellers without an id are skipped. A cart with no item
                                        // quantity is stored as a count of "0".
                                        updateCartCount(
                                            CartCountEntity(
                                                seller.sellerId!!,
                                                cart.cartSummary?.totalItemQuantity?.toString()
                                                    ?: "0"
                                            )
                                        )
                                    }
                                }
                            }
                            // The refresh is signalled once, after every seller count has been
                            // written. A failed fetch signals nothing.
                            getRefreshCartLiveData().postValue(true)
                        }
                        else -> {
                            LogAdapter.verbose(
                                "CoroutineScope",
                                "Getting Marketplace cart failed"
                            )
                        }
                    }
                }
        }
    }

    fun getContactLessPayNavObject(): ContactLessPayNavObject {
        // Missing club card or guid values are passed on as empty strings.
        val preference = UMASystemPreference.getInstance(Settings.GetSingltone().appContext)
        return ContactLessPayNavObject(
            preference.getString("customerClubCard") ?: "",
            preference.getString("customerguid") ?: "",
            userPreferences.storeId,
            userPreferences.postalCode
        )
    }

    fun addItemsToProductList(updateList: List<BuildListEntity>) {
        doInIo {
            buildListRepository.updateProductList(updateList)
            // The list is reloaded inside the same IO block, after the update, so it includes the
            // new rows.
            fetchBuildList()
        }
    }

    fun updateQuantityIntoDB(product: ProductModel, isSwappedItem: Boolean = true) {
        doInIo {
            // The product is stored for retry before the sync call, so a failed call can be
            // retried with this same item.
            this@MainActivityViewModel.setProductModelForRetry(product)
            val dataWrapper =
                myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(
                    myListSyncRepositoryHelper.convertProductModelToListSyncEntity(
                        product,
                        mapData = getMyListSyncMapData(),
                        isSwapped = isSwappedItem,
                        shoppingListId = if(MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.getActiveShoppingListId() else null
                    )
                )
            // The local list is reloaded before the status is checked, so it refreshes even when
            // the sync call failed.
            fetchMyListSyncProductListFromDB()
            when (dataWrapper.status) {
                com.dornerel.core.component.data.DataWrapper.STATUS.FAILED -> {
                    getErrorHandlerForListSyncAPILiveData().postValue(dataWrapper.message ?: "")
                }
                // A result with no status counts as a failure, but it carries no message.
                null -> {
                    getErrorHandlerForListSyncAPILiveData().postValue("")
                }
                else -> {
                    // The empty-string error is posted only when doInUI yields null. Otherwise the
                    // retry product is set again on the UI side and no error is posted.
                    doInUI {
                        setProductModelForRetry(product)
                    } ?: getErrorHandlerForListSyncAPILiveData().postValue(
                        ""
                    )
                }
            }
        }
    }

}
