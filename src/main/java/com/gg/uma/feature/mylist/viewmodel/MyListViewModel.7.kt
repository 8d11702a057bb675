package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn

class MyListViewModel(
    private val context: Context,
    private val shoppingListUseCase: ShoppingListUseCase
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    private var isFromProduct: Boolean = false

    private val myListDataList = mutableListOf<BaseUiModel>()

    private val  _myListLiveData = MutableLiveData<List<BaseUiModel>>()

    /**
     * When isFromProduct is false the sections pass through unchanged. Otherwise the order is out
     * of stock, Special Offers, the default category, the remaining sections, then Checked.
     */
    fun getParsedList(dataList: List<MyListUiModel>, isAisle: Boolean): MutableList<BaseUiModel> {
        val parsedList = mutableListOf<BaseUiModel>()
        if (isFromProduct) {
            val miscList = dataList.filter { it.sectionTitle == ShoppingListDataMapper.defaultCategory() }
            val pssList =
                dataList.filter { it.sectionTitle != "Checked"
                        && it.sectionTitle != ShoppingListDataMapper.defaultCategory()
                        && it.sectionTitle != "ITEM_OUT_OF_STOCK" }
            // This is the non-aisle order: a case-insensitive title sort with Checked, out of
            // stock and the default category taken out for their own slots.
            val sortedList = pssList.sortedBy { it.sectionTitle?.lowercase() }.toMutableList()


            // aisle sections first, then the other sections, then the associate help sections
            if (isAisle) {
                val aisleList = dataList.filter {
                    it.sectionTitle!!.contains("Aisle")
                }
                val psList =
                    dataList.filter {
                        it.sectionTitle != "Unknown, Ask for Help"
                                && !it.sectionTitle!!.contains("Aisle")
                                && it.sectionTitle != "Checked"
                                && it.sectionTitle != "Ask Associate"
                                && it.sectionTitle != "ITEM_OUT_OF_STOCK"
                    }

                val ps = psList.sortedBy { it.sectionTitle?.lowercase() }
                val assList =
                    dataList.filter { it.sectionTitle == "Ask Associate" || it.sectionTitle == "Unknown, Ask for Help" }
                val associateList = assList.sortedBy { it.sectionTitle?.lowercase() }
                // aisles in numeric order
                val sortedData = aisleList.sortedWith(Comparator { first, second ->
                    val firstAisle = first.sectionTitle?.filter { it.isDigit() }?.toIntOrNull() ?: 0
                    val secondAisle = second.sectionTitle?.filter { it.isDigit() }?.toIntOrNull() ?: 0
                    // All digits in a title are joined before parsing. "Aisle 3" gives 3 and
                    // "Aisle 12" gives 12, so 3 sorts first, which a plain string sort would
                    // reverse. "Aisle 4, Bay 2" reads as 42. A title with no digits, or too many
                    // to fit an Int, counts as 0 and sorts first.
                    firstAisle.compareTo(secondAisle)
                })
                sortedList.clear()
                sortedList.addAll(sortedData)
                sortedList.addAll(ps)
                sortedList.addAll(associateList)
            }

            val checkedList = dataList.filter { it.sectionTitle == "Checked" }
            val outOfStockList = dataList.filter { it.sectionTitle == "ITEM_OUT_OF_STOCK" }
            val emptySpecialOfferList = emptyList<MyListUiModel>()
            val index = getIndexForSection(sortedList, "Special Offers")
            // Special Offers moves to the front only outside aisle mode. In aisle mode it keeps
            // its sorted place among the other sections.
            val specialOffersList =
                if (index >= 0 && index < sortedList.size && !isAisle) listOf(sortedList.removeAt(index)) else emptySpecialOfferList

            parsedList.addAll(outOfStockList+specialOffersList+miscList+sortedList+checkedList)
        }else {
            parsedList.addAll(dataList)
        }
        return parsedList
    }
    /**
     * Returns the first index whose title matches ignoring case, or -1 when there is none.
     */
    private fun getIndexForSection(listUIModel: MutableList<MyListUiModel>,sectionTitle:String):Int {
        var index = -1 // Default to -1 if not found
        for ((i, item) in listUIModel.withIndex()) {
            if (item.sectionTitle?.lowercase() == sectionTitle.lowercase()) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * The path is chosen from the first element only. A list starting with a MyListBaseUiModel is
     * grouped from flat items, and any other list is treated as already-built sections. An empty
     * list returns empty without reaching either path.
     */
    fun getParsedListV2(newProductList: List<BaseUiModel>, isFromAisle: Boolean = false): List<BaseUiModel> {
        return when {
            newProductList.isEmpty() -> emptyList()
            newProductList.first() is MyListBaseUiModel -> {
                val parsedList = getParsedListFromUnformattedProductList(newProductList as List<MyListBaseUiModel>)
                parsedList
            }
            else -> {
                getParsedList(newProductList as List<MyListUiModel>, isFromAisle)
            }
        }
    }

    /**
     * Groups flat items into sections and emits them in this order: out of stock, Special Offers,
     * Misc items, the remaining sections sorted by title ignoring case, then Checked. Only
     * non-empty sections appear.
     */
    private fun getParsedListFromUnformattedProductList(dataList: List<MyListBaseUiModel>): List<BaseUiModel> {
        val parsedList = mutableListOf<BaseUiModel>()

        val psList = mutableListOf<MyListUiModel>()

        var outOfStockItemUIModel: MyListUiModel? = null
        var pssProductItemUIModel: MyListUiModel? = null
        var checkedItemUIModel: MyListUiModel? = null
        var miscItemUIModel: MyListUiModel? = null

        dataList.forEach { listItem ->
            // out of stock items are collected under their own category
            if (listItem is MyProductListUiModel && listItem.isItemOutOfStock) {
                // The first item of a kind creates its section, and later items of that kind are
                // appended to the same section.
                if (GeoExt.isNull(outOfStockItemUIModel)) {
                    outOfStockItemUIModel = MyListUiModel("ITEM_OUT_OF_STOCK", true, mutableListOf(listItem))
                } else {
                    outOfStockItemUIModel?.itemList?.add(listItem)
                }
            } else if (listItem.isSelected?.toInt() == 1) {
                // checked items
                if (GeoExt.isNull(checkedItemUIModel)) {
                    checkedItemUIModel = MyListUiModel("Checked", true, mutableListOf(listItem))
                } else {
                    checkedItemUIModel?.itemList?.add(listItem)
                }
            } else {
                // separation of Misc items
                if (listItem.sectionTitle == "Misc items") {
                    // add a header and sub-items
                    if (GeoExt.isNull(miscItemUIModel)) {
                        miscItemUIModel = MyListUiModel("Misc items", true, mutableListOf(listItem))
                    } else {
                        miscItemUIModel?.itemList?.add(listItem)
                    }
                }
                // separation of PSS items
                else if (listItem.sectionTitle?.lowercase() == "Special Offers".lowercase()) {
                    if (GeoExt.isNull(pssProductItemUIModel)) {
                        pssProductItemUIModel = MyListUiModel("Special Offers", true, mutableListOf(listItem))
                    } else {
                        pssProductItemUIModel?.itemList?.add(listItem)
                    }
                } else {
                    // List of category/sections
                    val existingEntry = psList.firstOrNull { it.sectionTitle == listItem.sectionTitle }
                    existingEntry?.itemList?.add(listItem) ?: kotlin.run {
                        psList.add(
                            MyListUiModel(
                                listItem.sectionTitle, true, mutableListOf(listItem)
                            )
                        )
                    }
                }
            }
        }

        outOfStockItemUIModel?.let { parsedList.add(it) }

        pssProductItemUIModel?.let { parsedList.add(it) }

        miscItemUIModel?.let { parsedList.add(it) }

        if (psList.isNotEmpty()) { //current category/sections
            val psListSorted = psList.sortedBy { it.sectionTitle?.lowercase() }
            psListSorted.forEach { item ->
                parsedList.add(item)
            }
        }

        checkedItemUIModel?.let { parsedList.add(it) }

        return parsedList
    }

     /**
      * Resets the list to just the filter pills row and publishes that same mutable list as the
      * LiveData value.
      */
     internal fun addMyFilterPillsList(){
        myListDataList.clear()
        myListDataList.add(MyListFilterPillsUiModel())
        _myListLiveData.value=myListDataList
    }

    private var addManualItemSearchQuery=""
    fun setAddManualItemSearchQuery(value: String) {
        // Notifies only on a real change, so the query binding and the filtered list refresh once
        // per edit.
        if(value != addManualItemSearchQuery){
            addManualItemSearchQuery = value
            notifyPropertyChanged(BR.addManualItemSearchQuery)
            notifyPropertyChanged(BR.autoCompleteListFiltered)
        }
    }

    private val _manualItemSearchComplete = SingleLiveEvent<Void>()

    /**
     * Reads and parses the bundled auto_complete.json on every call. Any read or parse failure is
     * logged and yields an empty list.
     */
    private fun getAutoCompleteList(): List<AutoCompleteItem>? {
        return try {
            Gson().fromJson(
                AssetUtils.getJsonDataFromAsset(context, "auto_complete.json"),
                object : TypeToken<List<AutoCompleteItem>>() {}.type
            )
        } catch (e: Exception) {
            LogAdapter.error(
                TAG,
                Util.formatLog("$ADDITIONAL_TAG empty list", null, e.message),
                true
            )
            listOf()
        }
    }

    /**
     * An empty query returns an empty list without reading the asset. Otherwise it keeps items
     * containing the query, ignoring case, sorted by name ignoring case. Items with a null name
     * never match.
     */
    @Bindable
    fun getAutoCompleteListFiltered(): List<AutoCompleteItem>? {
        var autoCompleteList: List<AutoCompleteItem>? = listOf()
        if (addManualItemSearchQuery.length > 0) {
            autoCompleteList = getAutoCompleteList()?.filter {
                it.item?.contains(addManualItemSearchQuery, true) == true
            }
        }
        return autoCompleteList?.sortedBy { it.item?.lowercase() }
    }

    private fun getCategories(): Array<String> {
        return context.resources.getStringArray(R.array.categories)
    }

    private fun getCategoryIds(): Array<String> {
        return context.resources.getStringArray(R.array.categoryIds)
    }

    fun addManualItemSearchComplete() {
        _manualItemSearchComplete.call()
    }

     /**
      * Each title in tools_array becomes a tool with its confirmation text and enabled state. Null
      * entries are dropped.
      */
     fun getMyListToolsList(): List<MyListToolUiModel> {
        return context.resources
            .getStringArray(R.array.tools_array)
            .filterNotNull()
            .map {
                MyListToolUiModel(
                    it,
                    getMyListToolConfirmationDescription(it),
                    isMyListToolItemEnabled(it)
                )
            }
    }

     fun getMyProductListToolsList(): List<MyListToolUiModel> {
        return context.resources
            .getStringArray(R.array.product_tools_array_list_blank)
            .filterNotNull().map {
                MyListToolUiModel(it, getMyListToolConfirmationDescription(it), isMyListToolItemEnabled(it))
            }

    }

    /**
     * Titles are compared with localized strings, so a title must equal one of these resources
     * exactly. Any other title gets no confirmation text.
     */
    fun getMyListToolConfirmationDescription(title: String): String? {
        return when (title) {
            getString(R.string.share_item) -> getString(R.string.share_item_desc)
            getString(R.string.uncheck_all_items) -> getString(R.string.uncheck_all_items_desc)
            getString(R.string.delete_checked_items) -> getString(R.string.delete_all_checked_items_desc)
            getString(R.string.delete_all_items) -> getString(R.string.delete_all_items_desc)
            else -> null
        }
    }

    fun fetchCachedShoppingListData() {
        viewModelScope.launch {
            shoppingListUseCase.fetchCachedShoppingListEntity()
                .flowOn(Dispatchers.IO)
                .collect (
                    {

                    }
                )
        }
    }

}
