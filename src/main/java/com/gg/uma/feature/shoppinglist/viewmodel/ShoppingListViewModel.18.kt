package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.viewmodel.addLeftOverItemsToProductList
import com.gg.uma.feature.mylist.viewmodel.parseSyncMyListItemsIntoProductList
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipDataModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ShoppingListViewModel(
    private val userPreferences: UserPreferences,
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    internal val _dealsAndProductsListLiveData = SingleLiveEvent<List<BaseUiModel>>()

    internal val myListDataList = mutableListOf<BaseUiModel>()

    private val _isMyListProgressBarShown: MutableLiveData<ProgressBarData> =
        MutableLiveData<ProgressBarData>()

    private val _shoppingListMyDealsLiveData = SingleLiveEvent<List<BaseUiModel>>()
    
    private val _shoppingListMyDealsState = MutableStateFlow<List<BaseUiModel>>(emptyList())

    private var dataModelListForRetry: List<MyListBaseUiModel>? = null

    private var itemSelectionType: PillsShowTypes = PillsShowTypes.ALL

    private var isMyListProgressBarLoading = false
    private var trackActionListForPills = mutableListOf<PillsShowTypes>()

    var totalItemsCountForAnalytics = 0; private set

    private val scrollToTop = mutableStateOf(false)

    private var selectedMyListType = MyListTypes.CATEGORY

    private lateinit var isInfoBannerSeen: MutableState<Boolean>

    private lateinit var dealsFilterPills: MutableState<List<PDSChipDataModel>>
    private var selectedDeptTypeForDeals = "View all"


    private lateinit var allListFilterPills: MutableState<List<PDSChipDataModel>>
    private var updatedNewList : List<BaseUiModel> = emptyList()

    fun returnValueBasedOnPillSelection(selectedType: PillsShowTypes) {
        // Persists the enum ordinal, so reordering PillsShowTypes changes what stored values mean.
        userPreferences.setShoppingListShowOnlyType(selectedType.ordinal)
        itemSelectionType = selectedType
        
        fun filterMyListItems(predicate: (BaseUiModel) -> Boolean): List<BaseUiModel> {
            return updatedNewList.filterIsInstance<MyListUiModel>().mapNotNull { category ->
                val items = category.itemList.filter(predicate)
                // Categories are replaced by copies holding only matching items; categories left
                // with no items are dropped.
                if (items.isEmpty()) null else category.copy(itemList = items.toMutableList())
            }
        }

        val filteredList = when (selectedType) {
            PillsShowTypes.ITEMS -> {
                filterMyListItems { item ->
                    item is MyProductListUiModel || item is MyListItemUiModel
                }
            }
            PillsShowTypes.DEALS -> {
                filterMyListItems { item ->
                    item is MyListDealsUiModel || item is MyListDealsWithEligibleItemsUiModel
                }
            }
            PillsShowTypes.ALL -> updatedNewList
        }

        _dealsAndProductsListLiveData.postValue(filteredList)
        // Nothing to show means no load will finish the spinner, so it is closed here.
        if (updatedNewList.isEmpty()) dismissMyListProgressDialog()
    }

    fun trackPillSelectionAction(selectedPillType: PillsShowTypes) {
        // Each pill type is reported once for the lifetime of this ViewModel.
        if (!trackActionListForPills.contains(selectedPillType)) {
            trackActionListForPills.add(selectedPillType)
            val hashMap = HashMap<DataKeys, String>()
            hashMap[DataKeys.SUBSECTION3] = selectedPillType.name.lowercase()
            hashMap[DataKeys.SF_FILTER_TYPE] = "list-filter"
            hashMap[DataKeys.SF_FILTER_SELECTION] = selectedPillType.name.lowercase()
            hashMap[DataKeys.ACTION] = "screenLoad"
            hashMap[DataKeys.SHOPPING_LIST_SORT_SELECTION] = getSortSelection()
            AnalyticsReporter.trackState(
                AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN, hashMap
            )
        }
    }

    fun getSortSelection(): String = when (selectedMyListType) {
        MyListTypes.CATEGORY -> "category"
        MyListTypes.STORE_AISLES -> "store-aisle"
        MyListTypes.MOST_RECENT -> "most-recent"
    }

    /*
        This method will set combined list of deals and products list.
     */

    fun combineDealsWithProductsList(
        syncListData: List<BaseUiModel>?,
        dealsData: Resource<MyListDataModel>
    ) {
        // Every entry in uiModelList must be a MyListUiModel; any other type throws
        // ClassCastException here.
        var productsList = dealsData.data?.uiModelList?.map { it as MyListUiModel }
            ?.toMutableList() ?: mutableListOf()
        if (productsList.isNotEmpty()) {
            val itemsSetToLiveValue = mutableMapOf<BaseUiModel, Boolean>()
            // The lambda's first value is the category's index, not a size; each sync item is
            // merged against every category.
            productsList.forEachIndexed { productListSize, item ->
                syncListData?.forEach { syncItem ->
                    productsList = productsList.parseSyncMyListItemsIntoProductList(
                        syncItem,
                        item,
                        productListSize,
                        itemsSetToLiveValue
                    )
                }
            }

            addLeftOverItemsToProductList(itemsSetToLiveValue, productsList)
        }
        // With no deal categories, the sync list is shown as-is (empty when null).
        dealsData.data?.uiModelList =
            if (productsList.isEmpty()) syncListData.orEmpty() else productsList
        returnMyListSyncProductData(dealsData, false, isCallFromProductList = true)
    }

    private fun uncheckAllDealsAndProducts(title: String) {
        val checkedItems = getAllCheckedItems()
        if (checkedItems.isNotEmpty()) {
            val (dealsList, productsList) = checkedItems.partition {
                it is MyListDealsUiModel || it is MyListDealsWithEligibleItemsUiModel
            }
            if (dealsList.isNotEmpty()) {
                // Status 0 marks an item unchecked; deals and products are updated through
                // separate paths.
                updateCheckedStatus(dealsList, 0)
            }
            if (productsList.isNotEmpty()) {
                updateCheckedStatusInMyListSyncDBV2(productsList, 0)
            }
        }
        // Uncheck-all tracking runs only when the title equals this exact string, trailing space
        // included; any other title just unchecks.
        if (title == "list-tools|cta-uncheck-all-items ") {
            setUncheckAllTrackAction(checkedItems)
        }
    }

    private fun deleteDealsAndProducts(itemsList: List<MyListBaseUiModel>, isDeleteAll: Boolean) {
        val dealsList = mutableListOf<MyListBaseUiModel>()
        val productsList = mutableListOf<MyListBaseUiModel>()
        // Skips posting a second progress state when one is already showing.
        if (!isMyListProgressBarLoading) {
            _isMyListProgressBarShown.postValue(
                ProgressBarData(
                    true,
                    Settings.GetSingltone().appContext.getString(R.string.progress_dialog_label)
                )
            )
        }
        // Deals go to the list-item delete; everything else goes to the sync delete together with
        // isDeleteAll.
        itemsList.forEach { item ->
            if (item is MyListDealsUiModel || item is MyListDealsWithEligibleItemsUiModel) {
                dealsList.add(item)
            } else {
                productsList.add(item)
            }
        }
        if (productsList.isNotEmpty()) {
            deleteSelectedMyListSyncItemV2(productsList, isDeleteAll)
        }
        if (dealsList.isNotEmpty()) {
            deleteSelectedListItem(dealsList)
        }
    }

    fun updateAllListsDismissibleInfoBannerSeen(value: Boolean) {
        isInfoBannerSeen.value = true
        userPreferences.setAllListsDismissibleInfoBannerShown(value)
    }

    internal fun removeAllOOSItems() {
        val analyticsHashMap = hashMapOf<DataKeys, String>()
        ShoppingListAnalyticsHelper.trackActionShoppingList(
            "my-items|remove-all-oos",
            hashMapOf()
        )
        // Kept so the same out-of-stock items can be retried if the delete fails.
        dataModelListForRetry = getAllOutOfStockItems()
        deleteSelectedMyListSyncItemV2(getAllOutOfStockItems())
        getAllOutOfStockItems().forEach { listItem ->
            analyticsHashMap[DataKeys.PRODUCT_ID] = listItem.id.orEmpty()
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "my-items|products-removed",
                analyticsHashMap
            )
        }
    }

    internal fun updateDealsCategoryFilterPills() {
        val pdsFilterList = mutableListOf<PDSChipDataModel>()
        // Most-recent ordering has no categories, so its pill list is empty.
        if (selectedMyListType != MyListTypes.MOST_RECENT) {
            if (myListDataList.isNotEmpty()) {
                pdsFilterList.add(
                    index = 0,
                    element = PDSChipDataModel(
                        "View all",
                        selectedDeptTypeForDeals == "View all",
                        0
                    )
                )
                myListDataList.filterIsInstance<MyListUiModel>().forEachIndexed { index, category ->
                    category.sectionTitle?.let { sectionTitle ->
                        val pdsData = PDSChipDataModel(
                            "$sectionTitle (${category.itemListSize})",
                            selectedDeptTypeForDeals.contains(category.sectionTitle.orEmpty()),
                            index + 1
                        )
                        pdsFilterList.add(pdsData)
                    }
                }
            }
        }
        dealsFilterPills.value = pdsFilterList
    }

    internal fun updateSelectedDeptTypeForDeals(selectedDept: String) {
        // Chip labels carry a count suffix, so "Produce (3)" is stored as "Produce" before it is
        // compared with section titles.
        selectedDeptTypeForDeals = selectedDept.replace("\\(\\d+\\)".toRegex(), "").trim()
    }

    private fun resetSelectedDeptTypeOnCondition() {
        val existInFilteredList =  myListDataList.filterIsInstance<MyListUiModel>().any { r ->
            selectedDeptTypeForDeals.contains(r.sectionTitle ?: "")
        }
        // Falls back to "View all" when the stored department matches no current category, so a
        // vanished category never leaves the deals list empty.
        if (!existInFilteredList) {
            selectedDeptTypeForDeals = "View all"
        }
    }

    internal fun returnDealsBasedOnDeptSelected() {
        resetSelectedDeptTypeOnCondition()
        val filteredItems = myListDataList.filterIsInstance<MyListUiModel>()
            .mapNotNull { category ->
                val matchesDept =
                    selectedDeptTypeForDeals == "View all" || selectedDeptTypeForDeals.contains(
                        category.sectionTitle ?: ""
                    )
                // Categories outside the selected department are left out of the filtered state.
                if (!matchesDept) return@mapNotNull null
                // Matching deals are collapsed each time the filter is applied.
                category.itemList.filterIsInstance<MyListDealsWithEligibleItemsUiModel>()
                    .forEach { it.isExpanded = false }
                category
            }
        // The state holds the filtered categories, while the live data below still receives the
        // full list.
        _shoppingListMyDealsState.update { filteredItems }
        _shoppingListMyDealsLiveData.postValue(myListDataList)
    }
    fun analyticEventForPDSFilterPills() {
        val analyticsMap = hashMapOf<DataKeys, String>()
        analyticsMap[DataKeys.SUBSECTION1] = "lp-my-list"
        analyticsMap[DataKeys.SUBSECTION2] = "clipped-deals"
        analyticsMap[DataKeys.SUBSECTION3] = selectedDeptTypeForDeals
        AdobeAnalytics.trackAction(
            "screenLoad", analyticsMap
        )
    }

    internal fun scrollListToTop() {
        scrollToTop.value = true
    }

    fun updateAllListFilterPill() {
        val all = Settings.GetSingltone().appContext.getString(R.string.aggregated_tab_phase2_all)
        val items =
            Settings.GetSingltone().appContext.getString(R.string.aggregated_tab_phase2_items)
        val deals =
            Settings.GetSingltone().appContext.getString(R.string.aggregated_tab_phase2_deals)
        // Chip indexes 0, 1 and 2 line up with the ALL, ITEMS and DEALS ordinals.
        allListFilterPills.value = listOf(
            PDSChipDataModel(
                all,
                itemSelectionType == PillsShowTypes.ALL,
                0
            ),
            PDSChipDataModel(
                items,
                itemSelectionType == PillsShowTypes.ITEMS,
                1
            ),
            PDSChipDataModel(
                deals,
                itemSelectionType == PillsShowTypes.DEALS,
                2
            )

        )
    }

    /**
     * Updates the number of items with selection status 0 that is sent in analytics.
     * @param uiModelList item list
     */
    private fun updateAnalyticsItemCount(uiModelList: List<BaseUiModel>?) {
        // Counts only MyListBaseUiModel entries whose isSelected is 0; other types and a null list
        // give 0.
        totalItemsCountForAnalytics = uiModelList.orEmpty()
            .count {
                (it as? MyListBaseUiModel)?.isSelected == 0
            }
    }

    /**
     * Sort order of the list; getSortSelection maps each value to its analytics label.
     */
    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    /**
     * Filter chosen by the top pills; its ordinal is what is persisted in user preferences.
     */
    enum class PillsShowTypes {
        ALL, ITEMS, DEALS
    }
}
