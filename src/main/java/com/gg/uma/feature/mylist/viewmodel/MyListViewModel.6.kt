package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.containsValidDepartments
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo

class MyListViewModel(
    private val userPreferences: UserPreferences
) : BaseViewModel(), OnClick<BaseUiModel>,
    ProductListResultsListener {
    private var updatedNewList: List<BaseUiModel> = emptyList()
    private var itemSelectionType: PillsShowTypes = PillsShowTypes.ALL


    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }

    enum class PillsShowTypes {
        ALL,
        ITEMS,
        DEALS
    }

    fun setViewMapButtonState(baseUiModels: List<BaseUiModel>) {
        val listItems =
            baseUiModels.filterIsInstance<MyListUiModel>()
                .flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }

        // No state is set when nothing is left unchecked or the store map is not available
        val mapButtonState: Boolean? = when {
            // With no unchecked item, no state is set, whatever the store settings.
            listItems.none { it.isSelected == 0 } -> null

            !userPreferences.ismState || !Utils.isStoreLinkAndMapEnabled(userPreferences.storeId) -> null

            // The deals pill always disables the map button, even if unchecked items are
            // plottable.
            itemSelectionType == PillsShowTypes.DEALS -> false

            else -> listItems.filter { it.isSelected == 0 }
                .any { isAisleInfoValidForPlotting(it.aisleInfo) }
        }
        setViewMapButtonState(mapButtonState)
    }

    fun getPlottableItemsData(
        baseUiModels: List<BaseUiModel>?
    ): Pair<Boolean, List<PlottableProductInfo>>? {
        val listItems = baseUiModels
            ?.filterIsInstance<MyListUiModel>()
            ?.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }
            ?: return null

        val items = listItems.filterIsInstance<MyProductListUiModel>()

        // Counts every item whose aisle can be plotted, checked or not
        var plottableItemCount = 0
        // The counter increments inside the filter for checked items too, before mapNotNull drops
        // incomplete ones. So an item can count as plottable yet be missing from the returned
        // list.
        val acceptedItems = items.filter {
            if (isAisleInfoValidForPlotting(it.aisleInfo)) {
                plottableItemCount++
                it.isSelected == 0
            } else {
                false
            }
        }.mapNotNull {
            val productName = it.productTitle ?: ""
            val upc = it.id ?: ""
            val imageUrl = it.productImageUrl ?: ""
            val quantity = it.productQuantity?.toString() ?: ""
            // Title, id, image URL and quantity must all be non-blank. The item id alone may be
            // empty.
            if (productName.isNotBlank() && upc.isNotBlank() && imageUrl.isNotBlank() && quantity.isNotBlank()) {
                // requireNotNull cannot fail here, because the filter kept only items whose
                // aisleInfo passed a check that rejects null.
                PlottableProductInfo(
                    productName = productName,
                    upc = upc,
                    imageUrl = imageUrl,
                    quantity = quantity,
                    aisleInfo = requireNotNull(it.aisleInfo),
                    itemId = it.itemId ?: "",
                    isItemOutOfStock = it.isItemOutOfStock
                )
            } else {
                null
            }
        }

        // True when at least one list entry cannot be plotted. Entries that are not
        // MyProductListUiModel are never counted, so any deal makes this true. For example, 5
        // entries with 3 plottable products gives true.
        return Pair(plottableItemCount < listItems.size, acceptedItems)
    }

    private fun isAisleInfoValidForPlotting(aisleInfo: AisleInfo?): Boolean {
        // The department list is read from resources on every call. Without an app context, only
        // valid coordinates make an aisle plottable.
        val validDepartments =
            Settings.GetSingltone().appContext?.resources?.getStringArray(R.array.valid_store_departments_for_aisle_maplink)
        return aisleInfo != null && (isValidCoordinates(aisleInfo) || (validDepartments != null && containsValidDepartments(
            aisleInfo, validDepartments)))
    }

    fun setSaveToCartButtonVisibility(listData: List<BaseUiModel>) {
        // The button is disabled at once, before the IO work runs.
        setEnableListToCartButton(false)
        doInIo {
            setSaveToCartButtonVisibilityJob(listData)
        }
    }


    /**
     * Returns an Analytics filter selection type
     * @param filterSelectionType MyList filterSelectionType
     * @return Pair<String?, String?>
     */
    fun getAnalyticsFilterSelectionType(filterSelectionType: MyListTypes): Pair<String?, String?> {
        val myListFilterType: String? = when (filterSelectionType) {
            // ALL yields only "group-by". MOST_RECENT yields null for both type and value.
            MyListTypes.CATEGORY, MyListTypes.STORE_AISLES -> when (itemSelectionType) {
                PillsShowTypes.ITEMS -> "show-only,group-by"
                PillsShowTypes.DEALS -> "show-only,group-by"
                else -> "group-by"
            }

            else -> null
        }

        val myListFilterValue: String? = when (filterSelectionType) {
            MyListTypes.CATEGORY -> when (itemSelectionType) {
                PillsShowTypes.ITEMS -> "show-only:items,group-by:category"
                PillsShowTypes.DEALS -> "show-only:deals,group-by:category"
                else -> "group-by:category"
            }

            MyListTypes.STORE_AISLES -> when (itemSelectionType) {
                PillsShowTypes.ITEMS -> "show-only:items,group-by:aisles"
                PillsShowTypes.DEALS -> "show-only:deals,group-by:aisles"
                else -> "group-by:aisles"
            }

            else -> null
        }
        return Pair(myListFilterType, myListFilterValue)

    }

    /**
     * Returns true or false value for items and deals.
     *
     * @param pillsType PillsShowTypes
     * @return Boolean
     */
    fun checkItemAvailabilityForPillsV2(pillsType: PillsShowTypes): Boolean {
        val itemsList = arrayListOf<MyListUiModel>()
        val dealsList = arrayListOf<MyListUiModel>()
        updatedNewList.filterIsInstance<MyListUiModel>().forEach { uiModel ->
            val listOfItems =
                uiModel.itemList.filter { it is MyProductListUiModel || it is MyListItemUiModel }
            val listOfDeals =
                uiModel.itemList.filter { it is MyListDealsUiModel || it is MyListDealsWithEligibleItemsUiModel }
            if (listOfItems.isNotEmpty()) {
                itemsList.add(
                    uiModel.copy(
                        itemList = listOfItems.toMutableList()
                    )
                )
            }
            if (listOfDeals.isNotEmpty()) {
                dealsList.add(
                    uiModel.copy(
                        itemList = listOfDeals.toMutableList()
                    )
                )
            }
        }
        // True means the pill has nothing to show. Every type other than ITEMS, ALL included,
        // checks deals.
        return if (pillsType == PillsShowTypes.ITEMS)
            itemsList.isEmpty()
        else dealsList.isEmpty()
    }

    // This function adds items in their respective section based on their selection state
    fun addItemsToRespectiveSectionForAisleSort(
        syncListData: List<BaseUiModel>?,
        aislesList: MutableList<MyListUiModel>,
        oosList: MutableList<BaseUiModel>,
        checkedList: MutableList<BaseUiModel>,
        unknownAisleList: MutableList<BaseUiModel>
    ) {
        syncListData?.forEach { uiModel ->
            val isOutOfStock = uiModel is MyProductListUiModel
            if (uiModel is MyProductListUiModel && uiModel.isItemOutOfStock)
                oosList.add(uiModel)
            else {
                // Every element must be a MyListBaseUiModel, or this cast throws.
                val myListBaseUiModel = uiModel as MyListBaseUiModel
                if (myListBaseUiModel.isSelected == 1) {
                    checkedList.add(uiModel)
                } else if (isOutOfStock && myListBaseUiModel.aisleInfo?.aisleLocation != "Unknown, Ask for Help") {
                    val existingUIModel =
                        aislesList.firstOrNull { it.sectionTitle == myListBaseUiModel.aisleInfo?.aisleLocation }
                    if (existingUIModel != null) {
                        existingUIModel.itemList?.add(uiModel); } else {
                        aislesList.add(
                            MyListUiModel(
                                sectionTitle = myListBaseUiModel.aisleInfo?.aisleLocation,
                                isExpanded = true,
                                itemList = mutableListOf(uiModel)
                            )
                        )
                    }
                } else {
                    unknownAisleList.add(uiModel)
                }
            }
        }
    }

    // This function fetches item and deals data and add them into their respective sections for aisle sort
    fun fetchProductListStoreAisleDataV2(
        syncListData: List<BaseUiModel>?,
        dealsData: Resource<out MyListDataModel>
    ) {
        val checkedSection = arrayListOf<BaseUiModel>()
        val oosOrPickUpOnlySection = arrayListOf<BaseUiModel>()
        val tempOosList = arrayListOf<BaseUiModel>()
        val aislesDealsList = arrayListOf<MyListUiModel>()
        // Deals run first, so items join aisle sections the deals created and follow the deals
        // inside them.
        addDealsToRespectiveSectionForAisleSort(
            dealsData.data?.uiModelList, aislesDealsList, checkedSection, oosOrPickUpOnlySection
        )
        addItemsToRespectiveSectionForAisleSort(
            syncListData, aislesDealsList, tempOosList, checkedSection, oosOrPickUpOnlySection
        )

        val sectionedList = arrayListOf<BaseUiModel>()
        // Final order is: out of stock, aisles by title, unknown aisle, then checked.
        if (tempOosList.isNotEmpty()) {
            sectionedList.add(
                MyListUiModel(
                    sectionTitle = "ITEM_OUT_OF_STOCK", isExpanded = true, itemList = tempOosList
                )
            )
        }
        // sortedBy puts a null title first and compares titles case-sensitively.
        sectionedList.addAll(aislesDealsList.sortedBy { it.sectionTitle })

        if (oosOrPickUpOnlySection.isNotEmpty())
            sectionedList.add(
                MyListUiModel(
                    sectionTitle = "Unknown, Ask for Help",
                    isExpanded = true,
                    itemList = oosOrPickUpOnlySection)
            )
        if (checkedSection.isNotEmpty())
            sectionedList.add(
                MyListUiModel(
                    sectionTitle = "Checked",
                    isExpanded = true,
                    itemList = checkedSection)
            )
        // This replaces the list inside dealsData in place. Nothing is stored when data is null.
        dealsData.data?.uiModelList = sectionedList

        returnMyListSyncProductData(dealsData, isFromMostRecent = false, isFromAisle = true)
    }

}
