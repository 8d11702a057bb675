package com.gg.uma.feature.shoppinglist.viewmodel

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCase
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.GAMUtil
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ShoppingListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
    private val googleAdsUseCase: GoogleAdsUseCase
) : BaseViewModel(), OnClick<BaseUiModel>,
    ProductListResultsListener {
    companion object {
        /**
         * Inside the companion, javaClass is the companion's own class, so this is that class's
         * simple name.
         */
        val TAG: String = javaClass.simpleName
    }

    private var gamAdsJob: Job? = null
    private lateinit var dataModelForRetry: MyListBaseUiModel
    private val _listSyncUpdated = MutableLiveData<Boolean>()
    private var googleAdResponseReceived: MutableState<AEMZoneUiModel?> = mutableStateOf(null)

    fun clipOffer(item: AutoCompleteItem, categoryId: String) {
        viewModelScope.launch {
            _progressSpinnerStatus.value = true
            // flowOn moves only the upstream to IO; collect stays on the launching scope, so the
            // spinner is updated there.
            shoppingListUseCase.clipOfferToDB(item, categoryId)
                .flowOn(Dispatchers.IO)
                .collect {
                    // The spinner is cleared on every emission; if the flow completes without
                    // emitting, it stays on.
                    _progressSpinnerStatus.value = false
                }
        }
    }

    /**
     * Removes a product card from the shopping list UI and triggers a corresponding delete operation.
     *
     * This function handles both deals-related entries (such as `MyListDealsUiModel` or
     * `MyListDealsWithEligibleItemsUiModel`) and regular `MyListBaseUiModel` entries.
     * It first updates the UI by deleting the selected item(s) from the list, and then
     * performs a backend delete operation to remove the item(s) from the remote sync storage.
     *
     * @param dataModel The UI model of the item to remove. Can be a supported deal model or a base list model.
     * @param id The unique identifier associated with the backend delete operation.
     */
    fun removeProductCard(dataModel: Any, id: String?) {
        when (dataModel) {
            is MyListDealsWithEligibleItemsUiModel,
            is MyListDealsUiModel -> {
                // Deal models go through the bulk delete as a one-element list and are not kept in
                // dataModelForRetry.
                deleteSelectedListItem(listOf(dataModel) as List<MyListBaseUiModel>)
            }
            else -> {
                // Only base list models are kept for retry; dataModelForRetry is lateinit, so
                // reading it before such a removal throws.
                dataModelForRetry = dataModel as MyListBaseUiModel
                deleteSelectedMyListSyncItem(listOf(dataModel))
            }
        }
        // Deletes the item on the server; the progress dialog is dismissed on failure
        // and the sync update is posted either way.
        doInIo {
            initiateMyListProgressDialog()
            // id must be non-null: the list is built with id!!, which throws inside the IO block
            // after the UI removal has already run.
            val deletedItemResult = myListSyncProductRepositoryImpl.deleteBPNToMyListSync(
                listOf(id!!),
                false,
                if (MyListFeatureFlagUtils.isCustomListV1Enabled())
                    ShoppingListUtils.getActiveShoppingListId() else null
            )
            if (deletedItemResult.status == DataWrapper.STATUS.FAILED) {
                dismissMyListProgressDialog()
            }
            // postValue is used because this block runs off the main thread.
            _listSyncUpdated.postValue(true)
        }
    }

    /**
     * Navigates to the RewardDetailsScreen, calling the fetch Api when the
     * uiModel data is not in the DB for RedemptionId.
     *
     * @param id The Id associated with RedemptionId of the original Deal or Reward.
     */
    internal fun navigateToRewardDetailsScreen(id: String?) {
        // The holder lets the nested lambdas assign the looked-up reward and read it back.
        val rewardsItemUiData = Ref.ObjectRef<BaseUiModel?>()
        viewModelScope.launch {
            // The elvis also runs when the DB data exists but no cached reward matches id, because
            // the inner run then yields null; both cases fall through to the API fetch.
            myGroceryRewardsUseCase.getDataFromRewardsAndDealsProductDB()?.run {
                rewardsItemUiData.element = id?.let {
                    myGroceryRewardsUseCase.getCachedRedeemedRewardWithId(it)
                }?.dataList?.first()
                rewardsItemUiData.element?.run {
                    callScreenNavigation(this)
                }
            } ?: callFetchRewardsApi(id)
        }
    }

    private suspend fun callFetchRewardsApi(id: String?) {
        if (Utils.isNetworkAvailable()) {
            initiateMyListProgressDialog()
            val result = myGroceryRewardsUseCase.fetchMyGroceryRewardsV2(true)
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                result.data?.run {
                    id?.let { myGroceryRewardsUseCase.getCachedRedeemedRewardWithId(it) }
                        ?.dataList?.first()?.run {
                            callScreenNavigation(this)
                            dismissMyListProgressDialog()
                            // Returns from callFetchRewardsApi, so the dismiss below runs only
                            // when nothing was navigated to.
                            return
                        }
                }
                // Reached when the fetch succeeded but returned no data or no cached reward for
                // id.
                dismissMyListProgressDialog()
            } else {
                LogAdapter.debug(TAG, "ErrorCallFetchRewards", true)
                errorMessageLiveData.value = "myListDetailNavError"
                dismissMyListProgressDialog()
            }
        } else {
            dismissMyListProgressDialog()
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * Navigates to the Reward Details screen for a given reward.
     *
     * This function notifies that the flow originates from the shopping list and then navigates
     * to the reward details screen with the given reward data.
     *
     * @param rewardsItemUiData The [BaseUiModel] containing the reward information to be displayed.
     */
    private fun callScreenNavigation(rewardsItemUiData: BaseUiModel) {
        // means it is from MyList
        (rewardsItemUiData as RewardsItemUiData).myListOfferDetailsFlow = true
        // Setting value directly assumes the caller is on the main thread; both callers run in
        // viewModelScope.
        getScreenNavigationLiveData().value = ScreenNavigation(
            R.id.rewardDetailFragment, Bundle().apply {
                putParcelable("data_model", rewardsItemUiData)
            })
    }

    /**
     * Navigates to the offer details screen with the given offer data.
     *
     * @param dataModel The [BaseUiModel] containing the offer information.
     */
    internal fun navigateToOfferDetails(dataModel: BaseUiModel) {
        // Any model that is not MyListDealsUiModel must be MyListDealsWithEligibleItemsUiModel, or
        // the cast throws ClassCastException.
        getScreenNavigationLiveData().value = ScreenNavigation(
            3002,
            Bundle().apply {
                putParcelable(
                    "data_model",
                    if (dataModel is MyListDealsUiModel) {
                        dataModel
                    } else {
                        (dataModel as MyListDealsWithEligibleItemsUiModel).mapToMyListDealsUiModel()
                    }
                )
            })
    }

    /**
     * Fetches dynamic ad data from the Google Ad Manager SDK using predefined parameters.
     *
     * This method retrieves the ad unit ID from application resources, clears any previous ad response,
     * generates a correlator ID for ad tracking, and initiates an asynchronous call to fetch the ad using [googleAdsUseCase].
     *
     * Any previous fetch job is cancelled before proceeding.
     * A successful result is processed via [handleGAMResponse].
     */
    fun fetchAdsFromGoogleAdManagerSDK() {
        // A fresh correlator is generated for each fetch.
        GAMUtil.generateCorrelatorId()
        // Clears the previous ad so it is not shown while the new request is pending or if it
        // fails.
        googleAdResponseReceived.value = null
        val adUnitId = Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.appmidb1)
        try {
            // Cancels an earlier fetch so only the latest response updates the ad state.
            gamAdsJob?.cancel()
            gamAdsJob = doInIo {
                val googleAdResponse = googleAdsUseCase.fetchAdsFromGoogleAdManagerSDK(
                    "mylist",
                    adUnitId = adUnitId,
                    adSize = "carouselSmallBanner"
                )
                // The ad is enabled only on success with non-null data; otherwise the cleared
                // state remains.
                if (googleAdResponse.status == Status.SUCCESS && googleAdResponse.data != null) {
                    handleGAMResponse(googleAdResponse)
                    setGoogleAdEnabled(true)
                }
            }
        } catch (e: CancellationException) {
            e.reportError()
        }
    }

    /**
     * Handles the response received from Google Ad Manager SDK.
     *
     * This method processes the Google Ad response, transforms it into an [AEMZoneUiModel],
     * and updates the necessary states if valid ad data is present.
     *
     * @param googleAdResponse The [Resource] wrapping the [NativeCustomFormatAd] received from the Google Ad Manager SDK.
     */
    fun handleGAMResponse(googleAdResponse: Resource<NativeCustomFormatAd?>) {
        val googleAdData = googleAdResponse.data
        googleAdData?.let {
            val aemZoneUiModel = AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                googleAdData,
                AEMZoneUiModel(
                    dataList = emptyList(),
                    adUnitId = Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.appmidb1)
                )
            )
            // The tracking map is set before the model is exposed, so observers of the state see
            // it already populated.
            setGoogleAdsSponsoredTrackMap(listOf(aemZoneUiModel))
            googleAdResponseReceived.value = aemZoneUiModel
        }
    }

}
