package com.gg.uma.feature.mylist.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCase
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Handles My List clicks and checked-status updates, and keeps a single tracked job for the latest
 * status update.
 */
class MyListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val myGroceryRewardsUseCase: MyGroceryRewardsUseCase
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    /**
     * Last list and status sent through the sync-DB update paths, kept so that request can be
     * replayed. The plain API path never sets them.
     */
    private var dataModelListForRetry: List<MyListBaseUiModel>? = null
    private var selectedItem: MyListBaseUiModel? = null
    /**
     * Each new status request cancels this job before launching its replacement.
     */
    private var updateStatusApiJob: Job? = null

    companion object {
        private val TAG = MyListViewModel::class.java.simpleName
        private val ADDITIONAL_TAG = MyListViewModel::class.java.simpleName
    }

    private val _isApiLoading = MutableLiveData<Boolean>()

    private var statusForRetry: Int? = null

    private var selectedItemState: Int? = null

    private fun navigateToRewardDetailsScreen(id: String) {
        var tempModel: MyListBaseUiModel? = null
        viewModelScope.launch {
            navigateToRewardDetailsScreenAction(id, tempModel)
        }
    }

    private suspend fun callFetchRewardsApi(id: String?){
        // With no network, the loading flag is cleared and the error shown without calling the
        // rewards API.
        if (!Utils.isNetworkAvailable()) {
            _isApiLoading.value = false
            Utils.showMyListNetworkNotAvailableError()
            return
        }

        _isApiLoading.value = true
        val dataWrapperResource = myGroceryRewardsUseCase.fetchMyGroceryRewardsV2(true)

        if (dataWrapperResource.status == DataWrapper.STATUS.SUCCESS) {
            val data = dataWrapperResource.data

            if (data != null) {
                var model: BaseUiModel? = null
                // A null id leaves model null, so loading stops but no navigation follows.
                id?.let {
                    // first() requires a non-empty dataList and throws on an empty one.
                    model = myGroceryRewardsUseCase.getCachedRedeemedRewardWithId(it)?.dataList?.first()
                }

                _isApiLoading.value = false
                if (model != null) {
                    // model is a var captured by the lambda above, so it cannot be smart-cast and
                    // needs !!.
                    callScreenNavigation(model!!)
                }
            }
        } else {
            // Any status other than SUCCESS ends here and posts the error key to the UI.
            LogAdapter.debug(TAG, "ErrorCallFetchRewards", true)
            _isApiLoading.value = false
            errorMessageLiveData.value = "myListDetailNavError"
        }
    }

    private fun callScreenNavigation(rewardsItemUiData: BaseUiModel) {
        (rewardsItemUiData as RewardsItemUiData).apply {
            setMyListOfferDetailsFlow(true)
        }
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.rewardDetailFragment,
            Bundle().apply {
                putParcelable("data_model", rewardsItemUiData)
            })
    }

    private fun updateDealItemCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
        viewModelScope.launch {
            // Ids that do not parse become 0L, with order kept; for example ["12", "abc"] gives
            // [12, 0].
            val dataModelLongList: List<Long> = dataModel.map {
                it.id?.toLongOrNull() ?: 0L
            }.toList()

            val resource = shoppingListUseCase.updateCheckedStatus(dataModelLongList, status)
            if (resource?.status == Status.SUCCESS) {
                // Only the first item's selection is updated locally.
                dataModel[0].setSelected(status)
                // The refresh gets true only when the new status is 1.
                fetchMyListSyncGetAllList(status == 1)

                doInIo {
                    updateDealItemCheckedStatusAction()
                }
            }
            else{
                // API FAIL CASE
                fetchMyListSyncGetAllList()
            }
        }
    }

    /**
     * Updates the checked status of the given items through the shopping list API and refreshes the list
     *
     * @param dataModel - The listof generic UI model to be updated
     * @param status - The status to set to a particular checkbox which is clicked
     *
     */
    private fun updateCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
        try {
            // Status 1 skips the progress dialog. Every other value, including null, shows it.
            if(status != 1) {
                initiateMyListProgressDialog()
            }

            updateStatusApiJob?.cancel()
                // An empty list throws here, before any job is launched.
                selectedItem = dataModel[0]
                selectedItemState = status
                updateStatusApiJob = viewModelScope.launch {
                        updateDealItemCheckedStatus(dataModel, status)
            }
        } catch (e: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(TAG, Util.formatLog("$ADDITIONAL_TAG" + " updateChecked job cancelled", errorMessage = e.message),true)
        }
    }

    private fun updateCheckedStatusInMyListSyncDB(dataModel: List<MyListBaseUiModel>, status: Int?){
        try {
                    if(status != 1) {
                        initiateMyListProgressDialog()
                    }
                    dataModelListForRetry = dataModel
                    statusForRetry = status
                    updateStatusApiJob?.cancel()

                    selectedItem = dataModel[0]
                    selectedItemState = status
                    updateStatusApiJob = viewModelScope.launch {
                        updateMyListSyncItemCheckedStatus(dataModel, status)
                    }

        } catch (e: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog(
                    "$ADDITIONAL_TAG" + " updateChecked job cancelled",
                    errorMessage = e.message
                ), true
            )
        }
    }

    private fun updateCheckedStatusInMyListSyncDBV2(dataModel: List<MyListBaseUiModel>, status: Int?){
        try {
            // Unlike the other paths, this one shows the dialog for every status.
            initiateMyListProgressDialog()

            dataModelListForRetry = dataModel
            statusForRetry = status
            updateStatusApiJob?.cancel()

            selectedItem = dataModel[0]
            selectedItemState = status
            updateStatusApiJob = viewModelScope.launch {
                updateMyListSyncItemCheckedStatusV2(dataModel, status)
            }

        } catch (e: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog(
                    "$ADDITIONAL_TAG" + " updateChecked job cancelled",
                    errorMessage = e.message
                ), true
            )
        }
    }

    private fun updateMyListSyncItemCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
        // The sync action runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            updateMyListSyncItemCheckedStatusAction(dataModel, status)
        }
    }

    private fun updateMyListSyncItemCheckedStatusV2(dataModel: List<MyListBaseUiModel>, status: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            updateMyListSyncItemCheckedStatusV2Action(dataModel, status)
        }
    }

}
