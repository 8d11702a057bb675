package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel : BaseViewModel(), OnClick<BaseUiModel>,
    ProductListResultsListener {

    private var shoppingListApiCallJob: Job? = null

    private var shoppingListDataModel: ShoppingListDataModel? = null

    private lateinit var userPreferences: UserPreferences

    private val myListDataList: MutableList<BaseUiModel> = mutableListOf()

    private lateinit var isInfoBannerSeen: MutableState<Boolean>

    private var quickAddSuggestionsList: List<ProductModel>? = null

    private lateinit var myListPersonalizationUseCase: MyListPersonalizationUseCase

    private lateinit var _quickAddLiveData: MutableLiveData<List<ProductModel?>?>

    private lateinit var _listSuggestionsLiveData: MutableLiveData<List<ProductModel?>?>

    private lateinit var _isMyListProgressBarShown: MutableLiveData<ProgressBarData>

    private var isMyListProgressBarLoading: Boolean = false

    private lateinit var quickListDataList: MutableState<ContextualCardData?>

    /**
     * Fetches the quick add or list suggestion products when the network is available
     * and the user is logged in.
     */
    fun fetchQuickAddData(isListSuggestionAPICall: Boolean = false) {
        // With no network or no logged-in user, nothing is posted and both LiveData values keep
        // their previous contents.
        if (Utils.isNetworkAvailable() && UserSession.getInstance()
                .isLoggedIn(Settings.GetSingltone().appContext)
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                if (isListSuggestionAPICall) {
                    fetchListSuggestionsDataNewApi()
                } else {
                    fetchQuickListDataFromNewApi()
                }
            }
        }
    }

    private suspend fun fetchQuickListDataFromNewApi() {
        val quickListDataWrapper =
            myListPersonalizationUseCase.callPersonalizationProductAPI(
                PersonalizationPlacement.UMA_QUICK_LIST_STARTER.value, true,
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) shoppingListDataModel?.listId else null
            )
        val quickListDataProductList = quickListDataWrapper.data as List<ProductModel>?
        if (quickListDataWrapper.status == DataWrapper.STATUS.SUCCESS
            && quickListDataProductList != null
            && quickListDataProductList.isNotEmpty()
        ) {
            setShowQuickBasketBanner(true)
            quickListDataProductList.forEach {
                // Every suggestion starts at quantity 0, whatever quantity the response carried.
                it.qty = 0
            }
            // The full list is kept here, but observers receive only the eligible subset posted
            // below.
            quickAddSuggestionsList = quickListDataProductList
            val eligibleProductList =
                myListPersonalizationUseCase.getEligibleQuickListSuggestions(
                    quickListDataProductList
                )
            _quickAddLiveData.postValue(eligibleProductList)
        } else {
            setShowQuickBasketBanner(false)
            // On failure, null data or an empty result, an empty list is posted rather than null,
            // so observers clear any earlier suggestions.
            _quickAddLiveData.postValue(emptyList())
        }
    }

    private suspend fun fetchListSuggestionsDataNewApi() {
        val listSuggestionsWrapper =
            myListPersonalizationUseCase.callPersonalizationProductAPI(
                PersonalizationPlacement.UMA_LIST_SUGGESTIONS.value, true,
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) shoppingListDataModel?.listId else null
            )
        val listSuggestionsList = listSuggestionsWrapper.data as List<ProductModel>?
        if (listSuggestionsWrapper.status == DataWrapper.STATUS.SUCCESS
            && listSuggestionsList != null
            && listSuggestionsList.isNotEmpty()
        ) {
            listSuggestionsList.forEach {
                it.qty = 0
            }
            val eligibleProductList =
                myListPersonalizationUseCase.getEligibleQuickListSuggestions(listSuggestionsList)
            _listSuggestionsLiveData.postValue(eligibleProductList)
            // Update unchecked item count after list suggestions are loaded
            updateUncheckedItemCount()
        } else {
            _listSuggestionsLiveData.postValue(emptyList())
        }
    }

    fun getQuickListContextualCardData(productList: List<ProductModel>) {
        quickListDataList.value = ContextualCardData(
            title = BannerUtils.getString(R.string.quick_add_product_list_header),
            // Only the first five products are shown on the card
            productImages = productList
                .take(5)
                .filter {
                    // The filter runs after take(5), so the card can show fewer than five images
                    // while itemCount counts every product. For example, 8 products where 2 of the
                    // first five lack an image or name give 3 images and an itemCount of 8.
                    !it.imageUrl.isNullOrBlank() && !it.name.isNullOrBlank()
                }
                .map { it.imageUrl.orEmpty() to it.name.orEmpty() },
            itemCount = productList.size
        )
    }

    /**
     * METHOD to get selected shoppinglist sorted value
     */
    fun getSelectedShoppingListSortType(selectedType: Int): MyListTypes {
        // Any index outside 0 to 2, such as -1 or 3, falls back to CATEGORY.
        return when (selectedType) {
            0 -> MyListTypes.CATEGORY
            1 -> MyListTypes.STORE_AISLES
            2 -> MyListTypes.MOST_RECENT
            else -> MyListTypes.CATEGORY
        }
    }

    /**
     * This method is used to load tools list of custom list page.
     */
    fun getMyProductListToolsList(): List<MyListToolUiModel> {
        val titles = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) Settings.GetSingltone()
            .getAppContext().resources.getStringArray(R.array.custom_list_tools_array)
            .filterNotNull()
        else Settings.GetSingltone().getAppContext().resources
            .getStringArray(R.array.product_tools_array_list_blank)
            .filterNotNull()

        return titles.mapIndexed { index, title ->
            MyListToolUiModel(
                title = title,
                description = getMyListToolConfirmationDescription(title),
                isEnabled = isMyListToolItemEnabled(title),
                accessibilityDescription = "$title, ${index + 1} of ${titles.size}"
            )
        }
    }

    fun isAllListEmpty(): Boolean {
        // Any BaseUiModel entry makes this false, unlike the tool checks, which count only
        // MyListUiModel entries.
        return myListDataList.isEmpty()
    }

    fun getMyListToolConfirmationDescription(title: String): String? {
        // Titles are matched against the localized strings, so the tool array entries must use the
        // same string resources. Delete list reuses the delete-all-items description.
        return when (title) {
            BannerUtils.getString(R.string.share_item) -> BannerUtils.getString(R.string.share_item_desc)
            BannerUtils.getString(R.string.uncheck_all_items) -> BannerUtils.getString(R.string.uncheck_all_items_desc)
            BannerUtils.getString(R.string.delete_checked_items) -> BannerUtils.getString(R.string.delete_all_checked_items_desc)
            BannerUtils.getString(R.string.delete_all_items) -> BannerUtils.getString(R.string.delete_all_items_desc)
            BannerUtils.getString(R.string.delete_list) -> BannerUtils.getString(R.string.delete_all_items_desc)
            else -> null
        }
    }

    fun isMyListToolItemEnabled(title: String): Boolean {

        return when (title) {
            BannerUtils.getString(R.string.share_item) -> {
                if (MyListFeatureFlagUtils.isCustomListV1Enabled())
                    // With custom lists enabled, sharing needs at least one MyListUiModel.
                    // Otherwise sharing is always enabled.
                    myListDataList.filterIsInstance<MyListUiModel>().isNotEmpty()
                else
                    true
            }

            BannerUtils.getString(R.string.uncheck_all_items),
            BannerUtils.getString(R.string.delete_checked_items) -> isAnyListItemChecked()

            BannerUtils.getString(R.string.delete_all_items) -> {
                myListDataList.filterIsInstance<MyListUiModel>().isNotEmpty()
            }

            BannerUtils.getString(R.string.sync) -> true
            BannerUtils.getString(R.string.email_list) -> isEmailListEnabled()
            BannerUtils.getString(R.string.rename_list) -> {
                // Rename and delete apply only to secondary lists. A null data model yields false.
                shoppingListDataModel?.isSecondaryList == true
            }
            BannerUtils.getString(R.string.delete_list) -> {
                shoppingListDataModel?.isSecondaryList == true
            }

            else -> false
        }

    }

    private fun isAnyListItemChecked(): Boolean {
        return myListDataList
            .filterIsInstance<MyListUiModel>()
            .any { list ->
                list.itemList
                    .filterIsInstance<MyListBaseUiModel>()
                    .any { it.isSelected() == 1 }
            }
    }

    private fun isEmailListEnabled(): Boolean {
        return myListDataList
            .filterIsInstance<MyListUiModel>().isNotEmpty()
    }

    private fun dismissMyListProgressDialog() {
        // The loading flag clears immediately, but the hidden state reaches observers only when
        // the posted value is dispatched.
        isMyListProgressBarLoading = false
        _isMyListProgressBarShown.postValue(
            ProgressBarData(
                false,
            )
        )
    }

    fun getShoppingListDataModel(listData: ContextualCardData): ShoppingListDataModel =
        ShoppingListDataModel(listData.listId,  listData.isSecondaryList, listData.title)

    fun syncCustomListFromServer(isChecked: Boolean = false, isFromAllList: Boolean = false) {
        if (isFromAllList) {
            isInfoBannerSeen.value = userPreferences.isAllListsDismissibleInfoBannerShown
        }
        // A null or empty list id returns before the progress bar is shown. The banner state above
        // is still refreshed in that case.
        if (shoppingListDataModel?.listId.isNullOrEmpty()) return
        if (Utils.isNetworkAvailable()) {
            initiateMyListProgressDialog()
            // Tracks whether this sync job has already loaded the list
            var isUpdateMyListBatchApiCalled = false
            // Cancelling the previous job first means only the latest sync loads the list and
            // dismisses the progress bar, so overlapping calls cannot post results out of order.
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch(Dispatchers.IO) {
                if (!isUpdateMyListBatchApiCalled) {
                    isUpdateMyListBatchApiCalled = true
                    if (isFromAllList) {
                        fetchDealsAndProductsFromDB(isChecked)
                    } else {
                        fetchListFromDB(isChecked, shoppingListDataModel?.listId)
                    }
                }
                dismissMyListProgressDialog()
            }
        } else {
            // When offline, the progress bar is dismissed first and the local load then runs on
            // the calling thread instead of in a coroutine.
            dismissMyListProgressDialog()
            if (isFromAllList) {
                fetchDealsAndProductsFromDB(isChecked)
            } else {
                fetchListFromDB(isChecked, shoppingListDataModel?.listId)
            }
        }
    }

    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }
}
