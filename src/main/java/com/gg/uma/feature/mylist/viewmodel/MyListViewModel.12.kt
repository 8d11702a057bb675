package com.gg.uma.feature.mylist.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.R
import java.util.EnumMap
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn

class MyListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }

    private var isFromProduct = false


    private var isNavigatingToListToolsWeek3 = false

    private var updatedNewList: List<BaseUiModel>? = null

    private var selectedItem: MyListBaseUiModel? = null
    private var selectedItemState: Int? = null

    private var isSameItemDeletedLiveData = MutableLiveData<Boolean>()

    private lateinit var itemSelectionType: PillsShowTypes

    private lateinit var previousMyListType: MyListTypes

    private lateinit var selectedMyListType: MyListTypes

    private val _listSyncUpdated = MutableLiveData<Boolean>()

    private val myListDataList = mutableListOf<BaseUiModel>()

    private val myListLiveData: LiveData<List<BaseUiModel>> = MutableLiveData()

    private val myProductListLiveData: LiveData<List<BaseUiModel>> = MutableLiveData()

    private val myProductDataList = ArrayList<BaseUiModel>()

    private val _dataChangedLiveData = MutableLiveData<List<BaseUiModel>>()

    private val _emptyShoppingList = MutableLiveData<Boolean>()

    private val _emptyProductList = MutableLiveData<Boolean>()

    /**
     * Expanded flags are kept per list type and keyed by section title, so switching types
     * restores each view's sections.
     */
    private val expandedStateMap = EnumMap<MyListTypes, HashMap<String, Boolean>>(MyListTypes::class.java)

    fun focusNextItem(recyclerView: RecyclerView?) {
        val dataList = if (isFromProduct) {myProductListLiveData.value?.filterIsInstance<MyListUiModel>()} else {myListLiveData.value?.filterIsInstance<MyListUiModel>()}
        val selectedItemPosition = selectedItem?.position

        if (selectedItemPosition != null) {
            val selectedIndex = selectedItemPosition
            if (dataList != null) {
                val selectedItemView: View?
                if(selectedItemState == 0){

                    val sectionItemsListSize = dataList.find { it.itemList.any {
                            item -> item is MyListBaseUiModel && item.id == selectedItem?.id } }
                        ?.itemList?.size ?: 0

                    // A section holding only the selected item disappears with it, so skip one more row
                    val incrementPos = if (sectionItemsListSize == 1) 2 else 1

                    // The target row is clamped to the adapter's last index, and falls back to 0
                    // when there is no adapter. For example, selectedIndex 5, increment 2 and 7
                    // items give min(7, 6) = 6.
                    val nextPosition = recyclerView?.adapter?.let { min(selectedIndex + incrementPos, it.itemCount - 1) } ?: 0

                     selectedItemView = recyclerView?.layoutManager?.findViewByPosition(
                         nextPosition
                    )

                } else {
                     selectedItemView = recyclerView?.layoutManager?.findViewByPosition(selectedIndex)
                    // If the selected row is not a slide-to-reveal row, focus goes to the row
                    // after it, and the shared focus step below is skipped.
                    if(selectedItemView !is UMASlideToRevealLayout) {
                        val nextItemView = recyclerView?.layoutManager?.findViewByPosition(selectedIndex + 1)
                        nextItemView?.requestFocus()
                        // 8 is the view-focused accessibility event, so a screen reader announces
                        // the newly focused row.
                        nextItemView?.sendAccessibilityEvent(8)
                        return
                    }
                }
                selectedItemView?.requestFocus()
                selectedItemView?.sendAccessibilityEvent(8)
            }
        }
    }

    fun updateDeleteStatusForFFTInShoppingListDB(dataModel: List<MyListBaseUiModel>) {
        viewModelScope.launch {
           // If the use case returns no flow, nothing is collected and no sync update is posted.
           shoppingListUseCase.updateMyListItemDeleteStatusInDB(dataModel)?.flowOn(Dispatchers.IO)?.collect{
               _listSyncUpdated.postValue(true)
           }
        }
    }


    private fun deleteSelectedListItem(dataModel: List<MyListBaseUiModel>) {
        viewModelScope.launch {
            shoppingListUseCase.updateMyListItemDeleteStatusInDB(dataModel)?.flowOn(Dispatchers.IO)?.collect{
                // The removal runs once per emission of the flow.
                dataModel.forEach { item -> removeItemFromMyList(item) }
            }
        }
    }
    private fun deleteSelectedMyListSyncItem(dataModel:  List<MyListBaseUiModel>) {
        initiateMyListProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            deleteSelectedMyListSyncItemLocally(dataModel)
        }
    }


    private fun deleteSelectedMyListSyncItemV2(dataModel:  List<MyListBaseUiModel>, isDeleteAll: Boolean = false) {
        initiateMyListProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            deleteSelectedMyListSyncItemLocally(dataModel)
            // This is posted only after every item has been deleted and removed from the list.
            if (isDeleteAll) _emptyShoppingList.postValue(true)
        }
    }


    private suspend fun deleteSelectedMyListSyncItemLocally(dataModel:  List<MyListBaseUiModel>) {
        dataModel.forEach {
            when(it) {
                is MyProductListUiModel ->{
                    myListSyncProductUseCaseImpl.deleteMyListItemsWithBPNs(listOf(it.bpnId ))
                }
                is MyListItemUiModel -> {
                    myListSyncProductUseCaseImpl.deleteMyListItemsWithPrimaryIds(listOf(it.xApiShoppingListPrimaryId ))
                }
            }
            // removeItemFromMyList assigns LiveData.value, which requires the main thread, while
            // the database delete stays on IO.
            withContext(Dispatchers.Main){
                removeItemFromMyList(it)
            }
        }
        // postValue is used because this runs on the IO dispatcher.
        _listSyncUpdated.postValue(true)
    }

    private fun removeItemFromMyList(dataModel: MyListBaseUiModel) {
        val resultModifiedList = shoppingListUseCase.deleteItemFromTheMyList(
            dataModel,
            myListDataList,
            selectedMyListType
        )
        if(dataModel is MyListDealsUiModel || dataModel is MyListDealsWithEligibleItemsUiModel) {
            isSameItemDeletedLiveData.value = true
        }
        // On the product path, the result is filtered by the current pill selection instead of
        // being published directly.
        if (isFromProduct) {
            updatedNewList = resultModifiedList
            returnValueBasedOnPillSelection(
                itemSelectionType
            )
        } else {
            _dataChangedLiveData.value = resultModifiedList
        }
        // myProductDataList is replaced with the result so it mirrors the list after removal.
        myProductDataList.clear()
        myProductDataList.addAll(resultModifiedList)
        // A list holding only the filter pills row still counts as empty.
        _emptyShoppingList.value = resultModifiedList.filterNot { it is MyListFilterPillsUiModel }
            .isEmpty()
        _emptyProductList.value = resultModifiedList.filterNot { it is MyListFilterPillsUiModel }
            .isEmpty()
    }

    fun isMyListEmpty(): Boolean {
        return myListDataList.isNullOrEmpty()
    }

    fun updateExpandedState(newDataList: List<BaseUiModel>) {

        // The early return leaves previousMyListType unchanged. Both lateinit list types must be
        // set before the first non-empty call, or reading them throws.
        if (myListDataList.isEmpty()) return

        // When the list type is unchanged, expansion carries over by matching section title. New
        // sections with no match keep their own flag.
        if (previousMyListType == selectedMyListType) {
            val newListSections = newDataList.filterIsInstance<MyListUiModel>()
            val oldListSections = myListDataList.filterIsInstance<MyListUiModel>()

            newListSections.forEach { item ->
                oldListSections.find { it.sectionTitle == item.sectionTitle }?.also { oldItem ->
                        item.isExpanded = oldItem.isExpanded
                    }
            }
        } else {
            // On a type switch, the outgoing type's map is reused and cleared, then refilled with
            // a fresh snapshot of its sections.
            val expandedHashMap: HashMap<String, Boolean> = expandedStateMap[previousMyListType] ?: hashMapOf()

            if (!expandedStateMap.containsKey(previousMyListType)) {
                expandedStateMap[previousMyListType] = expandedHashMap
            } else {
                expandedHashMap.clear()
            }
            myListDataList.filterIsInstance<MyListUiModel>().forEach { item ->
                expandedHashMap[item.sectionTitle] = item.isExpanded
            }

            val newExpandedHashMap = expandedStateMap[selectedMyListType] ?: hashMapOf()
            if (!expandedStateMap.containsKey(selectedMyListType)) expandedStateMap[selectedMyListType] = newExpandedHashMap
            // Saved states are applied only if this type was seen before with sections, and not on
            // the product path. Otherwise the new list keeps its own flags.
            if (newExpandedHashMap.isNotEmpty() && !isFromProduct) {
                newDataList.filterIsInstance<MyListUiModel>().forEach { item ->
                    item.isExpanded = newExpandedHashMap[item.sectionTitle] == true
                }
            }
        }

        // Recording the type lets the next call tell a re-sort from a type switch.
        previousMyListType = selectedMyListType
    }

    fun onMoreClick() {
        isNavigatingToListToolsWeek3 = true
        screenNavigationLiveData.value = ScreenNavigation(R.id.action_my_list_fragment_to_listToolsFragment)
    }
}
