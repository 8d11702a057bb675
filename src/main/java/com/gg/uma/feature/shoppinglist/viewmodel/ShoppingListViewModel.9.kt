package com.gg.uma.feature.shoppinglist.viewmodel

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel : BaseViewModel(),  OnClick<BaseUiModel>,
    ProductListResultsListener {

    companion object {
        /**
         * TAG must be assigned before the error path logs with it.
         */
        lateinit var TAG: String
    }

    lateinit var shoppingListUseCase: ShoppingListUseCase
    private lateinit var itemSelectionType: PillsShowTypes
    lateinit var myListDataList: List<BaseUiModel>

    private lateinit var _myProductListLiveData: SingleLiveEvent<List<BaseUiModel>>
    private lateinit var myProductListLiveData: LiveData<List<BaseUiModel>>
    private var isFromProduct: Boolean = false
    private lateinit var _shoppingListMyDealsLiveData: SingleLiveEvent<List<BaseUiModel>>


    private lateinit var selectedMyListType: MyListTypes
    private var selectedItem: MyListBaseUiModel? = null
    private lateinit var deletedItemList: MutableList<String>
    private var selectedItemState: Int? = null
    private var isFromAllList: Boolean = false
    private var dataModelListForRetry: List<MyListBaseUiModel>? = null
    private var statusForRetry: Int? = null

    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    /**
     * this method is responsible for removing the item from the my list
     */
    internal fun removeItemFromMyList(dataModel: MyListBaseUiModel){
        // This when is exhaustive, so every new MyListTypes constant needs a matching
        // MyListViewModel type here.
        val itemList = shoppingListUseCase.deleteItemFromTheMyList(dataModel, myListDataList, when (selectedMyListType) {
            MyListTypes.CATEGORY -> MyListViewModel.MyListTypes.CATEGORY
            MyListTypes.STORE_AISLES -> MyListViewModel.MyListTypes.STORE_AISLES
            MyListTypes.MOST_RECENT -> MyListViewModel.MyListTypes.MOST_RECENT
        })

         // The order matters: the product screen wins over the all-list screen, and the feature
         // flag is checked only after both.
         if(isFromProduct)_myProductListLiveData.postValue(itemList)
         else if (isFromAllList) returnValueBasedOnPillSelection(itemSelectionType)
         else if (MyListFeatureFlagUtils.isListPdsComponentEnabled()) returnDealsBasedOnDeptSelected()
         else _shoppingListMyDealsLiveData.postValue(itemList)
    }

    /**
     * update the deleted item id in the list
     */
    fun updateItemDeletedFromList(id: String){
        // Each id is stored at most once.
        if(!deletedItemList.contains(id)){
            deletedItemList.add(id)
        }
    }
    /**
     * get all my lists ids
     */
    fun getAllMyListItemsBpnId(): List<String>{
        // mapNotNull only narrows the type, because null and empty ids are already filtered out.
        return getAllMyListItems().filterNot { it.id.isNullOrEmpty() }.mapNotNull { it.id }
    }

    private fun getAllMyListItems(): List<MyListBaseUiModel> {
        val list = myListDataList.filterIsInstance<com.gg.uma.feature.mylist.MyListUiModel>()
        val itemsList: ArrayList<MyListBaseUiModel> = arrayListOf()
        list.forEach { itemsList.addAll(it.itemList.filterIsInstance<MyListBaseUiModel>()) }

        // Items nested in groups come first, followed by top-level items.
        return itemsList + myListDataList.filterIsInstance<MyListBaseUiModel>()
    }

    private var updateStatusApiJob: Job? = null
    /**
     * method gets called to update the sync db checked status
     */
    internal fun updateCheckedStatusInMyListSyncDB(dataModel: List<MyListBaseUiModel>, status: Int?) {
        try {
            // The list and status are kept so the same update can be repeated later.
            dataModelListForRetry = dataModel
            statusForRetry = status
            // Cancelling the earlier job means only the latest checked-status update keeps running
            // when the user toggles quickly.
            updateStatusApiJob?.cancel()
            // dataModel must not be empty; an empty list throws here before any job starts.
            selectedItem = dataModel[0]
            selectedItemState = status
            updateStatusApiJob = viewModelScope.launch {
                updateMyListSyncItemCheckedStatus(dataModel, status)
            }
        } catch (ex: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(TAG, Util.formatLog("MyListResponse updateChecked job cancelled",message = ex.message), true)
        }
    }

    /**
     * Moves the accessibility focus to the view of the selected item or the one after it.
     */
    fun focusNextItem(recyclerView: RecyclerView?) {
        // When no product list has been emitted, data is null and no view gets focus.
        val data = myProductListLiveData.value?.filterIsInstance<MyListUiModel>()

        selectedItem?.position?.let { myInt ->
            val nextView: View? = data?.let { div ->
                when {
                    // A checked item prefers its own row when that row is a slide-to-reveal
                    // layout, and otherwise falls back to the next position.
                    selectedItemState == 1 -> {
                        recyclerView?.layoutManager?.findViewByPosition(myInt) as? UMASlideToRevealLayout
                            ?: recyclerView?.layoutManager?.findViewByPosition(myInt+1)
                    }
                    selectedItemState == 0 -> {
                        //if div has one element offset is 2 else 1
                        val offSet: Int = when {
                            // The group that holds the selected item decides the step: a one-item
                            // group moves focus two rows ahead, any other group one row. For
                            // example, position 5 in a one-item group gives 7, and with an adapter
                            // itemCount of 7 that is clamped to 6.
                            div.firstOrNull { it.itemList.any { obj -> obj is MyListBaseUiModel && obj.id ==  selectedItem?.id } }?.itemList?.size == 1 -> 2
                            else -> 1
                        }
                        val listSize = recyclerView?.adapter?.itemCount?.minus(1)
                        // Without a RecyclerView or adapter the target position falls back to 0.
                        val position: Int = listSize?.let { minOf(myInt + offSet, it) } ?: 0
                        recyclerView?.layoutManager?.findViewByPosition(position)
                    }
                    else -> {
                        recyclerView?.layoutManager?.findViewByPosition(myInt) as? UMASlideToRevealLayout
                            ?: recyclerView?.layoutManager?.findViewByPosition(myInt+1)
                    }
                }
            }
            // Check if nextView is not null before requesting focus
            if (nextView != null) {
                    nextView.requestFocus()
                    nextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }

    /**
     * Enables the haptic feedback when vibration and haptics are enabled
     */
     internal fun enableHapticFeedBack() {
        if (Utils.isVibrationAndHapticEnabled())
            Utils.performHapticFeedback()
    }

}
