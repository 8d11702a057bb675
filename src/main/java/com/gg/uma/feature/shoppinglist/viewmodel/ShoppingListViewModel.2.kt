package com.gg.uma.feature.shoppinglist.viewmodel

import android.telephony.PhoneNumberUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingListViewModel(
    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl
) : BaseViewModel(),
    OnClick<BaseUiModel>,
    ProductListResultsListener {

    /**
     * Event holders like this one are created lazily, on first access, so unused events cost
     * nothing.
     */
    private val unCheckAllClickEventDelegate = lazy { SingleLiveEvent<Any>() }
    val unCheckAllClickEvent: SingleLiveEvent<Any> by unCheckAllClickEventDelegate
    private val _listSyncUpdated = MutableLiveData<Boolean>()
    val listSyncUpdated: LiveData<Boolean>
        get() = _listSyncUpdated

    /**
     * Setting a list equal to the current one (by content) is ignored, so the clipped deals tab
     * refreshes only when the filter actually changes.
     */
    var filterCheckList: List<Int> = listOf()
        set(value) {
            if (field != value) {
                field = value
                refreshClippedDealsTab()
            }
        }

    /**
     * Formatted with US rules. If formatting yields null, an empty string is returned, so bindings
     * never receive null.
     */
    val phoneNumberUsedInStore: String
        get() = PhoneNumberUtils.formatNumber(userPreferences.phoneNumber, "US") ?: ""

    private val allItemsRemovedDelegate = lazy { SingleLiveEvent<Boolean>() }
    val allItemsRemoved: SingleLiveEvent<Boolean> by allItemsRemovedDelegate

    private val _eligibleProducts = MutableLiveData<Pair<Int, ArrayList<ProductObject>>>()
    val eligibleProducts: LiveData<Pair<Int, ArrayList<ProductObject>>>
        get() = _eligibleProducts

    /**
     * This is read from resources on every access, not cached, so it always reflects the current
     * app context.
     */
    private val categoryIds: Array<String>
        get() = Settings.GetSingltone().appContext.resources.getStringArray(R.array.categoryIds)

    private val userPreferences: UserPreferences =
        UserPreferences(Settings.GetSingltone().appContext)

    private val isListPdsComponentEnabledDelegate = lazy { FeatureToggleUtils.isListPdsComponentEnabled() }
    val isListPdsComponentEnabled: Boolean by isListPdsComponentEnabledDelegate

    @get:Bindable
    private var shoppingListItemCountText: String = ""
    /**
     * The list-to-cart button visibility is derived from this text, so both bindings are notified
     * whenever the text changes.
     */
    fun setShoppingListItemCountText(value: String) {
        shoppingListItemCountText = value
        notifyPropertyChanged(BR.listToCartButtonVisibility)
        notifyPropertyChanged(BR.shoppingListItemCountText)
    }

    @get:Bindable
    var showSortlayout: Boolean = false
        private set
    fun setShowSortlayout(value: Boolean) {
        showSortlayout = value
        notifyPropertyChanged(BR.showSortlayout)
    }

    @get:Bindable
    var enableListToCartButton: Boolean = false
        private set
    fun setEnableListToCartButton(value: Boolean) {
        enableListToCartButton = value
        notifyPropertyChanged(BR.enableListToCartButton)
    }

    // Visible whenever there is an item count text to show
    @get:Bindable
    var listToCartButtonVisibility: Boolean = false
        get() = shoppingListItemCountText.isNotEmpty()
        private set
    fun setListToCartButtonVisibility(value: Boolean) {
        listToCartButtonVisibility = value
        notifyPropertyChanged(BR.listToCartButtonVisibility)
    }

    @get:Bindable
    var viewMapButtonState:Boolean? = null
        private set
    fun setViewMapButtonState(value: Boolean?) {
        viewMapButtonState = value
        notifyPropertyChanged(BR.viewMapButtonState)
    }

    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    val selectedMyListTypeTextNew: MutableState<String> = mutableStateOf("")
    val allListTypeTextNew = MutableLiveData<String>()

    /**
     * Lists are grouped by category until another type is selected.
     */
    private var selectedMyListType = MyListTypes.CATEGORY
    private var previousMyListType = MyListTypes.CATEGORY

    /**
     * The previous type is overwritten on every call, even when the value is unchanged.
     * Re-selecting the current type leaves both text holders as they are.
     */
    fun setSelectedMyListType(value: MyListTypes) {
        previousMyListType = selectedMyListType
        if (previousMyListType != value) {
            selectedMyListType = value
            selectedMyListTypeTextNew.value = when (value) {
                MyListTypes.CATEGORY -> BannerUtils.getString(R.string.category_text)
                MyListTypes.STORE_AISLES -> BannerUtils.getString(R.string.aisle_text)
                MyListTypes.MOST_RECENT -> BannerUtils.getString(R.string.most_recent_redesign_text)
            }
            // This mirrors the Compose state into LiveData so view-based observers get the same
            // label.
            allListTypeTextNew.value = selectedMyListTypeTextNew.value
        }
    }
    private val categories: Array<String>
        get() = Settings.GetSingltone().appContext.resources.getStringArray(R.array.categories)

    private val _quickAddLiveData: MutableLiveData<List<ProductModel>> = MutableLiveData()
    val quickAddLiveData: LiveData<List<ProductModel>> = _quickAddLiveData

    private val _customListDataFromXAPI: MutableLiveData<List<ContextualCardData>> = MutableLiveData()
   val customListDataFromXAPI: LiveData<List<ContextualCardData>> = _customListDataFromXAPI

    var isShoppingListDataEmpty: MutableState<Boolean> = mutableStateOf(false)

    private val _listSuggestionsLiveData: MutableLiveData<List<ProductModel>> = MutableLiveData()
    val listSuggestionsLiveData: LiveData<List<ProductModel>> = _listSuggestionsLiveData
    private val listSuggestionsDataLoadedDelegate =
        lazy { SingleLiveEvent<Boolean>() }
    val listSuggestionsDataLoaded: SingleLiveEvent<Boolean>
        by listSuggestionsDataLoadedDelegate

    private val navigateToNextScreenDelegate =
        lazy { SingleLiveEvent<ScreenNavigation>() }
    val navigateToNextScreen: SingleLiveEvent<ScreenNavigation> by navigateToNextScreenDelegate

    private val triggerTrackStateAnalytics = SingleLiveEvent<Boolean>()

    enum class ScreenLoadingState {
        Loading, Success, Failed
    }

    @get:Bindable
    var showQuickBasketBanner: Boolean = false
        private set
    fun setShowQuickBasketBanner(value: Boolean) {
        showQuickBasketBanner = value
        notifyPropertyChanged(BR.showQuickBasketBanner)
    }

    private val createOrEditApiCallInProgressDelegate =
        lazy { MutableLiveData<Boolean>() }
    val createOrEditApiCallInProgress: MutableLiveData<Boolean>
            by createOrEditApiCallInProgressDelegate

    private val createOrEditApiErrorMessagesDelegate =
        lazy { SingleLiveEvent<String>() }
    val createOrEditApiErrorMessages: SingleLiveEvent<String>
            by createOrEditApiErrorMessagesDelegate

    private val onNewCustomListCreatedDelegate =
        lazy { SingleLiveEvent<ShoppingListDataModel>() }
    val onNewCustomListCreated: SingleLiveEvent<ShoppingListDataModel>
            by onNewCustomListCreatedDelegate

    private val onListRenamedEventDelegate =
        lazy { SingleLiveEvent<ShoppingListDataModel>() }
    val onListRenamedEvent: SingleLiveEvent<ShoppingListDataModel>
            by onListRenamedEventDelegate

    private val onListDeletedEventDelegate =
        lazy { SingleLiveEvent<Boolean>() }
    val onListDeletedEvent: SingleLiveEvent<Boolean>
        by onListDeletedEventDelegate

    private val hideCreateOrEditBottomSheetDelegate =
        lazy { SingleLiveEvent<Boolean>() }
    val hideCreateOrEditBottomSheet: SingleLiveEvent<Boolean>
            by hideCreateOrEditBottomSheetDelegate

    private val onItemMovedEventDelegate =
        lazy { SingleLiveEvent<Boolean>() }
     val onItemMovedEvent: SingleLiveEvent<Boolean>
            by onItemMovedEventDelegate

    private val selectedChangeListDelegate = lazy { MutableLiveData<ShoppingListDataModel>() }
    val selectedChangeList: MutableLiveData<ShoppingListDataModel> by selectedChangeListDelegate

    @get:Bindable
    private var showBottomSheetprogressDialog: Boolean = false
    fun setShowBottomSheetprogressDialog(value: Boolean){
        showBottomSheetprogressDialog = value
        notifyPropertyChanged(BR.showBottomSheetprogressDialog)
    }
    /**
     * Every path ends by loading the shopping lists from the database: after a successful sync,
     * after a failed one (with an error posted first), and when offline (with a network error
     * shown).
     */
    fun getAllListFromXAPI() {
        if (Utils.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                val myListSyncGetAllListResponse: Resource<List<ShoppingListDataModel>> =
                    myListSyncProductUseCaseImpl.getAllListAPIForShoppingListEntry()
                when (myListSyncGetAllListResponse.status) {
                    Status.SUCCESS -> {
                        updateShoppingListEntryDataFromDB()
                        getShoppingListScreenLoadingState().value = ScreenLoadingState.Success
                        triggerTrackStateAnalytics()

                    }
                    else -> {
                        errorMessageLiveData.postValue("myListSyncGetAllErrorMultiList")
                        updateShoppingListEntryDataFromDB()
                    }
                }
            }
        } else {
            updateShoppingListEntryDataFromDB()
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * The progress dialog is dismissed before the read, and the screen is always marked loaded
     * once it finishes. An empty result flags the list as empty and tracks analytics here, since
     * no UI update follows.
     */
    private fun updateShoppingListEntryDataFromDB() {
        viewModelScope.launch(Dispatchers.IO) {
            dismissMyListProgressDialog()
            val listSyncGetAllList =
                myListSyncProductUseCaseImpl.getAllListFromDBForMultiList()
            if (listSyncGetAllList.isNotEmpty()) {
                updateShoppingListUI(listSyncGetAllList)

            }else {
                isShoppingListDataEmpty.value = true
                triggerTrackStateAnalytics()
            }
            // Success is set even for an empty list, because an empty list is a valid loaded state
            // and not a failure.
            getShoppingListScreenLoadingState().value = ScreenLoadingState.Success
            setDataLoaded(true)
        }
    }

    /**
     * Offline or on a failed call, custom lists are loaded from the database instead. The failure
     * path returns early, so the failed response is never saved, posted or counted as a successful
     * load.
     */
    fun getCustomListV2GetAllListAPI() {
        if (Utils.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                val customListV2GetAllListResponse: Resource<CustomListGetAllListV2Response> = withContext(
                    Dispatchers.IO) {
                    myListSyncProductUseCaseImpl.getCustomListResult()
                }
                when (customListV2GetAllListResponse.status) {
                    Status.SUCCESS -> {
                        // The unchecked item count is refreshed only after a successful fetch, so
                        // a failed call leaves it at its last value.
                        updateUncheckedItemCount()
                    }
                    else -> {
                        errorMessageLiveData.postValue("myListSyncGetAllErrorMultiList")
                        updateCustomListsFromDB()
                        return@launch
                    }
                }
                // This is reached only on success, so only a successful response replaces the
                // stored custom lists.
                doInIo { myListSyncProductUseCaseImpl.saveCustomListResource(customListV2GetAllListResponse) }

                _customListDataFromXAPI.postValue(getCustomListsData(customListV2GetAllListResponse.data?.lists))
                getShoppingListScreenLoadingState().value = ScreenLoadingState.Success
                triggerTrackStateAnalytics()
            }
        } else {
            updateCustomListsFromDB()
        }
    }

}
