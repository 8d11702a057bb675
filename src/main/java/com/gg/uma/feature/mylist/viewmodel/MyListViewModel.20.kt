package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.dornerel.fulfillment.dugarrival.utils.isNull

const val CHECKED_CATEGORY_TITLE = "Checked"

internal val trackActionListPerIds: HashMap<String, List<String>> = hashMapOf()

/**
 * Once an item is recorded as added, it stays true, because a later false never overwrites it. For
 * example, false then true gives true, and true then false stays true.
 */
internal fun trackIfItemAddedToExistingList(
    leftoverMap: MutableMap<BaseUiModel, Boolean>,
    uiModel: BaseUiModel,
    wasAddedToExistingList: Boolean,
) {
    if (!leftoverMap.getOrDefault(uiModel, false)) {
        leftoverMap[uiModel] = wasAddedToExistingList
    }
}

internal fun addLeftOverItemsToProductList(
    leftOverItemsMap: Map<BaseUiModel, Boolean>,
    combinedList: MutableList<MyListUiModel>,
) {
    // Only items never placed in an existing section are added here. Out-of-stock products share
    // one "ITEM_OUT_OF_STOCK" section, and other items are grouped by categoryName. A missing
    // section is appended to the end of combinedList.
    leftOverItemsMap.filter { !it.value }.forEach { (item, _) ->
        if (item is MyProductListUiModel && item.isItemOutOfStock()) {
            val listItem =
                combinedList.find { it.sectionTitle == "ITEM_OUT_OF_STOCK" }

            if (isNull(listItem)) {
                combinedList.add(
                    MyListUiModel(
                        sectionTitle = "ITEM_OUT_OF_STOCK",
                        itemList = mutableListOf(item),
                        isHeaderRequired = true
                    )
                )
            } else {
                listItem?.itemList?.add(item)
            }
        } else {
            val listItem =
                combinedList.find { it.sectionTitle == (item as MyListBaseUiModel).categoryName }

            if (isNull(listItem)) {
                combinedList.add(
                    MyListUiModel(
                        sectionTitle = (item as MyListBaseUiModel).categoryName,
                        itemList = mutableListOf<BaseUiModel?>(item),
                        isHeaderRequired = true
                    )
                )
            } else {
                listItem?.itemList?.add(item)
            }
        }
    }
}

/**
 * Mutates combinedList in place and returns it. index must be the position of listModel in
 * combinedList, because the item is added to combinedList[index].
 */
internal fun parseSyncMyListItemsIntoProductList(
    combinedList: MutableList<MyListUiModel>,
    listSyncModel: BaseUiModel,
    listModel: MyListUiModel,
    index: Int,
    leftoverMap: MutableMap<BaseUiModel, Boolean>
): MutableList<MyListUiModel> {
    if (listSyncModel is MyListBaseUiModel) {
        // Out-of-stock products never join a matching section here. They stay leftovers and later
        // land in the out-of-stock section.
        if (listModel.sectionTitle.equals(listSyncModel.getSectionTitle()) &&
            !(listSyncModel is MyProductListUiModel && listSyncModel.isItemOutOfStock())
        ) {
            trackIfItemAddedToExistingList(
                leftoverMap,
                listSyncModel,
                true
            )
            combinedList[index].itemList?.add(listSyncModel)
        } else trackIfItemAddedToExistingList(
            leftoverMap,
            listSyncModel,
            wasAddedToExistingList = false
        )
    } else trackIfItemAddedToExistingList(
        leftoverMap,
        listSyncModel,
        wasAddedToExistingList = false
    )
    return combinedList
}

/**
 * Checked items (isSelected == 1) go to checkedList. Deals with a known aisle title go to that
 * aisle's section. Everything else, including a null title or "Unknown, Ask for Help", goes to
 * unknownAisleList. Each section must be a MyListUiModel and each item a non-null
 * MyListBaseUiModel, or the casts throw.
 */
internal fun addDealsToRespectiveSectionForAisleSort(
    dealsData: List<BaseUiModel?>?,
    aislesList: MutableList<MyListUiModel>,
    checkedList: MutableList<BaseUiModel>,
    unknownAisleList: MutableList<BaseUiModel>
) {
    dealsData?.forEach { sectionItem ->
        (sectionItem as MyListUiModel).itemList?.forEach { item ->
            if ((item as MyListBaseUiModel).isSelected == 1) {
                checkedList.add(item)
            } else if (item is MyListDealsWithEligibleItemsUiModel && item.sectionTitle != null && item.sectionTitle != "Unknown, Ask for Help") {
                // check if Aisle section is already there and the deal should be added
                val isSectionTitleFound =
                    aislesList.find { item.sectionTitle == it.sectionTitle }
                // A section found with a null itemList is not reused; a second section with the
                // same title is appended instead.
                if (isSectionTitleFound?.itemList != null) {
                    isSectionTitleFound.itemList?.add(item)
                } else {
                    // aisle section not found. Create new section and add the deal
                    aislesList.add(
                        MyListUiModel(
                            sectionTitle = item.sectionTitle,
                            itemList = mutableListOf<BaseUiModel?>(item),
                            isHeaderRequired = true
                        )
                    )
                }
            } else {
                unknownAisleList.add(item)
            }
        }
    }
}

internal const val MYLIST_YOUR_USUALS = "umaListYourUsuals"
internal const val ADDITIONAL_CATALOG_API_TAG = "ProductCatalog"
private const val LIST_FILTER = "list-filter"
private const val groupBy = "group-by"
private const val groupByAisles = "$groupBy:aisles"
private const val groupByCategory = "$groupBy:category"
private const val showOnly = "show-only"
private const val showOnlyDeals = "$showOnly:deals"
private const val showOnlyItems = "$showOnly:items"
private const val FREE_FORM_ITEM = "fft-%s"
/**
 * Formatted with two values, so "a" and "b" give "list-tools|a-b-checked-item".
 */
private const val FREE_FORM_ITEM_CHECK_ACTION = "list-tools|%s-%s-checked-item"
