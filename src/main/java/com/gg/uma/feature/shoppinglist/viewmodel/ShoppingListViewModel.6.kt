package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.Settings
import java.util.EnumMap

class ShoppingListViewModel : BaseViewModel(),
    OnClick<BaseUiModel>, ProductListResultsListener {

     private lateinit var previousMyListType: MyListTypes
     private lateinit var selectedMyListType: MyListTypes
    /*
    * UiState Data*/
    val myListDataList = mutableListOf<BaseUiModel>()

    /*
    * Live Data* */
    private val _isMyListProgressBarShown = MutableLiveData<ProgressBarData>()

    private var isMyListProgressBarLoading = false

    /*
    * The below Map is used to store the expanded state of the My list data,
    * per my list view type*/
    private val expandedStateMap =
        EnumMap<MyListTypes, HashMap<String?, Boolean>>(MyListTypes::class.java)

    internal fun updateExpandedState(
        newDataList: List<BaseUiModel>,
    ) {
        if (myListDataList.isEmpty()) {
            return
        }
        // Both view types are lateinit and must be assigned before this runs with a non-empty
        // list, or reading them throws. An empty list returns early and leaves previousMyListType
        // unchanged.
        if (previousMyListType != selectedMyListType) {
            // Save previous view type expanded state
            val previousViewExpandedState =
                expandedStateMap[previousMyListType] ?: hashMapOf()
            if (!expandedStateMap.containsKey(previousMyListType)) {
                expandedStateMap[previousMyListType] = previousViewExpandedState
            } else {
                // The stored map is reused and emptied in place, so the snapshot below replaces
                // the old one without adding a new map entry.
                previousViewExpandedState.clear()
            }
            myListDataList.filterIsInstance<MyListUiModel>().forEach { myListUIModel ->
                previousViewExpandedState[myListUIModel.sectionTitle] = myListUIModel.isExpanded
            }
            // Make sure the selected view type has an expanded state entry
            val selectedViewExpandedState =
                expandedStateMap[selectedMyListType] ?: hashMapOf()
            if (!expandedStateMap.containsKey(selectedMyListType)) {
                expandedStateMap[selectedMyListType] = selectedViewExpandedState
            }
        } else {
            // Same view type: each new section takes isExpanded from the old section with an equal
            // title, using the first match if titles repeat. Sections without a match keep their
            // own value.
            newDataList.filterIsInstance<MyListUiModel>().forEach { newItem ->
                // Find the corresponding item in the old list by matching titles
                val oldItem =
                    myListDataList.filterIsInstance<MyListUiModel>()
                        .find { it.sectionTitle == newItem.sectionTitle }

                // Update the isExpanded value only if a match is found
                oldItem?.let { newItem.isExpanded = it.isExpanded }
            }
        }
        // Recorded so the next call can tell whether the view type changed.
        previousMyListType = selectedMyListType
    }
    enum class MyListTypes{
        CATEGORY,STORE_AISLES,MOST_RECENT
    }
    /**
     * Sorting based on the data type and on the aisle view
     * 1) move checked list items at the end
     * 2) move out of stock items at the top
     */
    internal fun getParsedListV2(
        newProductList: List<BaseUiModel>,
        isFromAisle: Boolean = false
    ): List<BaseUiModel> {
        return if (newProductList.isEmpty()) {
            emptyList()
        } else {
            // The first element decides the path for the whole list. Every element is expected to
            // share its type, because the casts are unchecked.
            if (newProductList.first() is MyListBaseUiModel) {
                getParsedListFromUnformattedProductList(newProductList as List<MyListBaseUiModel>)
            } else {
               getParsedList(newProductList as List<MyListUiModel>, isFromAisle)
            }
        }

    }

    /**
     * parse the list as per following sections
     * 1) out of stock list items
     * 2) special offer list items (not in aisle view)
     * 3) default category list items
     * 4) general list items
     * 5) checked list items
     */
    private fun getParsedList(
        dataList: List<MyListUiModel>,
        isAisle: Boolean
    ): MutableList<BaseUiModel> {
        val parsedDataList = mutableListOf<BaseUiModel>()
        val defaultCategorySectionList =
            dataList.filter { it.sectionTitle == ShoppingListDataMapper.defaultCategory() }
        // Using remainedList to make sure can we approach toMutableList for sorting
        var remainedList =
            dataList.filter { it.sectionTitle != "Checked" && it.sectionTitle != ShoppingListDataMapper.defaultCategory() && it.sectionTitle != "ITEM_OUT_OF_STOCK" }
                .sortedBy { it.sectionTitle }.toMutableList()

        // aisle view
        if (isAisle) {
            // move aisle sections
            val aisleSectionList =
                dataList.filter { it.sectionTitle!!.contains("Aisle") }
            // sections without an aisle
            val firstAisleSectionData =
                dataList.filter {
                    // In aisle view every sectionTitle must be non-null, or the !! calls throw.
                    it.sectionTitle != "Unknown, Ask for Help" && !it.sectionTitle!!.contains(
                        "Aisle"
                    ) && it.sectionTitle != "Checked" && it.sectionTitle != "Ask Associate" && it.sectionTitle != "ITEM_OUT_OF_STOCK"
                }
                    .sortedBy { it.sectionTitle }
            //-- last section e.g., Unknown, Ask for Help section
            val lastSection =
                dataList.filter { it.sectionTitle == "Ask Associate" || it.sectionTitle == "Unknown, Ask for Help" }
                    .sortedBy { it.sectionTitle }
            // Sorts by all digits in the title joined together. For example, "Aisle 12" gives 12
            // and "Aisle 3B" gives 3. A title with no digits, or too many to fit an Int, gives
            // Int.MAX_VALUE and sorts last. The sort is stable, so ties keep their input order.
            val sortedData = aisleSectionList.sortedWith(object : Comparator<MyListUiModel> {
                override fun compare(o1: MyListUiModel, o2: MyListUiModel): Int {
                    // order aisle sections by the aisle number in their title
                    val firstAisle =
                        o1.sectionTitle?.filter { it.isDigit() }?.toIntOrNull() ?: Int.MAX_VALUE
                    val secondAisle =
                        o2.sectionTitle?.filter { it.isDigit() }?.toIntOrNull() ?: Int.MAX_VALUE
                    return firstAisle.compareTo(secondAisle)
                }
            })
            // In aisle view the alphabetical list is discarded and rebuilt in this order: numbered
            // aisles, other sections by title, then help sections.
            remainedList.clear()
            remainedList.addAll(sortedData)
            remainedList.addAll(firstAisleSectionData)
            remainedList.addAll(lastSection)
        }
        val checkedSectionList =
            dataList.filter { it.sectionTitle == "Checked" }
        val outOfStockSectionList =
            dataList.filter { it.sectionTitle == "ITEM_OUT_OF_STOCK" }
        // Returns -1 when there is no Special Offers section, which fails the range check below.
        // The section is only moved to the front outside aisle view.
        val sizePosition = getIndexForSection(remainedList, "Special Offers")
        val specialOffersList = if (sizePosition in 0 until remainedList.size && !isAisle) {
            listOf(remainedList.removeAt(sizePosition))
        } else listOf()
        // Final order: out of stock, special offers, default category, remaining sections,
        // checked.
        parsedDataList.addAll(outOfStockSectionList + specialOffersList + defaultCategorySectionList + remainedList + checkedSectionList)
        return parsedDataList
    }


    /**
     * This function is used to show the my list ProgressBar
     */
    private fun initiateMyListProgressDialog() {
        // While the flag is set, repeat calls post nothing. postValue allows this to be called off
        // the main thread.
        if (!isMyListProgressBarLoading) {
            isMyListProgressBarLoading = true
            _isMyListProgressBarShown.postValue(
                ProgressBarData(
                    shown = true,
                    ProgressMessage = Settings.GetSingltone().appContext.getString(R.string.progress_dialog_label)
                )
            )
        }
    }


    /**
     * Check Section Title exist in listUiModel or not
     */
    private fun getIndexForSection(
        listUIModel: MutableList<MyListUiModel>,
        sectionTitle: String
    ): Int {
        for ((index, myListUiModel) in listUIModel.withIndex()) {
            // Titles are matched case-insensitively, and a null title never matches.
            if (myListUiModel.sectionTitle?.lowercase() == sectionTitle.lowercase()) {
                return index
            }
        }
        return -1
    }

    /**
     * 1) update offers in product list
     * 2) add data in new list
     * 3) return new list
     */
    internal fun parseOffersIntoMyProductsList(
        listData: List<BaseUiModel>,
        offers: List<OfferObject>
    ): List<BaseUiModel> {
        // If either list is empty, the input list itself is returned unchanged.
        return if (offers.isNotEmpty() && listData.isNotEmpty()) {
            val parsedDataList = mutableListOf<BaseUiModel>()
            // Flat list: every element is kept and only products get offers. Grouped list: only
            // MyListUiModel sections are kept, and other elements are dropped.
            if (listData.first() is MyListBaseUiModel) {
                listData.forEach { myListBaseUiModel ->
                    if (myListBaseUiModel is MyProductListUiModel) {
                        // Offers are matched by exact product title. A product with no match gets
                        // an empty list, which replaces any earlier offers.
                        myListBaseUiModel.offers =
                            offers.filter { it.fromProductTitle == myListBaseUiModel.productTitle }
                        parsedDataList.add(myListBaseUiModel)
                    } else {
                        parsedDataList.add(myListBaseUiModel)
                    }
                }
            } else
                listData.forEach { baseUiModel ->
                    if (baseUiModel is MyListUiModel && offers.isNotEmpty()) {
                        baseUiModel.itemList.forEachIndexed { index, baseUIModel ->
                            if (baseUIModel is MyProductListUiModel) {
                                // Items are updated in place, so the returned sections are the
                                // same objects that were passed in.
                                with(baseUiModel.itemList[index] as MyProductListUiModel) {
                                    this.offers =
                                        offers.filter { it.fromProductTitle == baseUIModel.productTitle }
                                }
                            }
                        }
                        parsedDataList.add(baseUiModel)
                    }
                }
            parsedDataList
        } else {
            listData
        }
    }

    /**
     * Get model list from un-formatted list
     */
    private fun getParsedListFromUnformattedProductList(
        dataList: List<MyListBaseUiModel>
    ): MutableList<BaseUiModel> {
        val parsedList = mutableListOf<BaseUiModel>()
        var specialOffersUiModel: MyListUiModel? = null
        var checkedItemsModel: MyListUiModel? = null
        val dataListMap = mutableListOf<MyListUiModel>()
        var miscItemListModel: MyListUiModel? = null
        var outOfStockItemListModel: MyListUiModel? = null

        dataList.forEach {
            // Buckets are tested in this order: out of stock, then checked, then misc, then
            // special offers (case-insensitive), then the item's own title. An item that is both
            // out of stock and checked goes to out of stock.
            if (it is MyProductListUiModel && it.isItemOutOfStock) {
                if (outOfStockItemListModel.isNull()) {
                    outOfStockItemListModel = MyListUiModel(
                        "ITEM_OUT_OF_STOCK",
                        true, mutableListOf(it)
                    )
                } else
                    outOfStockItemListModel?.itemList?.add(it)
            } else if (it.isSelected == 1) {
                if (checkedItemsModel.isNull()) {
                    checkedItemsModel = MyListUiModel(
                        "Checked",
                        true, mutableListOf(it)
                    )
                } else checkedItemsModel?.itemList?.add(it)
            } else if (it.sectionTitle == "Misc items") {
                if (miscItemListModel.isNull()) {
                    miscItemListModel =
                        MyListUiModel(
                            "Misc items",
                            true,
                            mutableListOf(it)
                        )
                } else miscItemListModel?.itemList?.add(it)
            } else if (it.sectionTitle?.lowercase() == "Special Offers".lowercase()) {
                if (specialOffersUiModel.isNull()) {
                    specialOffersUiModel =
                        MyListUiModel(
                            "Special Offers",
                            true,
                            mutableListOf(it)
                        )
                } else specialOffersUiModel?.itemList?.add(it)
            } else {
                // Groups by exact title. The first item with a title creates its section, and that
                // section starts expanded.
                val model =
                    dataListMap.firstOrNull { element ->
                        element.sectionTitle == it.sectionTitle
                    }
                if (model != null) {
                    // Add the current item to the existing model
                    model.itemList.add(it)
                } else {
                    // Create a new model and add it to dataListMap
                    dataListMap.add(
                        MyListUiModel(
                            it.sectionTitle,
                            true,
                            mutableListOf(it)
                        )
                    )
                }
            }
        }
        // Output order: out of stock, special offers, misc, other sections by title with a null
        // title first, then checked. An empty input returns an empty list.
        outOfStockItemListModel?.let { parsedList.add(it) }
        specialOffersUiModel?.let { parsedList.add(it) }
        miscItemListModel?.let { parsedList.add(it) }
        if (dataListMap.isNotEmpty()) {
            dataListMap.sortedBy { it.sectionTitle }.forEach { parsedList.add(it) }
        }
        checkedItemsModel?.let { parsedList.add(it) }
        return parsedList
    }
}
