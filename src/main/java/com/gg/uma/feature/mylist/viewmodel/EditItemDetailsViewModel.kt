/*
 * Backs the screen for editing one list item's title, quantity and category, and for removing the
 * item. setDataModel must supply the item first, because every other method reads it. Edits are
 * saved through one of three paths: a remote update through the shopping-list use case, a local
 * database update through the same use case, or an update to the sync database. Each path emits
 * navigateBackToMyList once it finishes, or at once when the input is empty. Category clicks
 * change the held item in place, rebuild the category list and then save. Deletion and quantity
 * edits also send analytics actions.
 */
package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.CategoryUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for handling MyListEditItemScreen operations
 */
class EditItemDetailsViewModel(private val context: Context,
                               private val shoppingListUseCase: ShoppingListUseCase,
                               private val myListSyncProductUseCase: MyListSyncProductUseCaseImpl) : BaseViewModel(), OnClick<BaseUiModel> {

    /**
     * Accessing this before setDataModel has received a non-null model throws
     * UninitializedPropertyAccessException, since a null argument leaves it unset.
     */
    lateinit var myListItemUiModel: MyListItemUiModel

    /**
     * Set to true only after deleteItem succeeds, so the caller can tell a removal apart from an
     * ordinary back navigation.
     */
    var removedItemFromList = false

    companion object {
        val TAG = EditItemDetailsViewModel::class.java.simpleName
    }

    private val _navigateBackToMyList: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val navigateBackToMyList: LiveData<Boolean> = _navigateBackToMyList

    /**
     * Updates the item details through the api call
     */
    fun updateItemStatusV2(title: String?, quantity: String?, categoryName: String?) {
        // A blank title or category skips saving entirely and just navigates back, so an empty
        // edit is dropped rather than sent.
        if (title.isNotNullOrEmpty() && categoryName.isNotNullOrEmpty()) {
            if (Utils.isNetworkAvailable()) {
                _apiProgressLiveData.value = Resource.loading(null)
                viewModelScope.launch {
                    // The update sends a copy with the new values, so the held model keeps its old
                    // description, quantity and category. The item's current selected state is
                    // passed along with it.
                    val resource = shoppingListUseCase.updateCheckedInApiV2(listOf(myListItemUiModel.copy(quantity = quantity, description = title, categoryName = categoryName)), myListItemUiModel.isSelected)
                    if (resource.status == Status.ERROR) {
                        LogAdapter.debug(TAG, "ErrorUpdateItemStatus", true)
                        // On failure the screen stays open and shows the error. Navigation happens
                        // only in the success branch.
                        _apiProgressLiveData.value = Resource.error("mylistUpdateError", resource.errorCode, Throwable())
                    } else {
                        //success
                        _apiProgressLiveData.value = Resource.success(null)
                        _navigateBackToMyList.call()
                    }
                }
            } else {
                // With no network, nothing is sent and no navigation is emitted. The user stays on
                // the screen with the offline error.
                Utils.showMyListNetworkNotAvailableError()
            }
        } else {
            _navigateBackToMyList.call()
        }
    }

    fun updateItemStatusOffline(title: String?, quantity: String?, categoryName: String?) {
        viewModelScope.launch {
            if (title.isNotNullOrEmpty() && categoryName.isNotNullOrEmpty()) {
                // Only the upstream flow runs on IO. collect runs in viewModelScope on the main
                // thread, which is why LiveData can be set directly with value and call().
                shoppingListUseCase.updateMyListItemDetailsInDB(myListItemUiModel.copy(quantity = quantity, description = title, categoryName = categoryName) as MyListBaseUiModel)
                    .flowOn(Dispatchers.IO)
                    .collect { resource ->
                        if (resource.status == Status.ERROR) {
                            LogAdapter.debug(TAG, "ErrorUpdateItemStatus", true)
                            _apiProgressLiveData.value = Resource.error("mylistUpdateError", resource.errorCode, Throwable())
                        } else {
                            //success
                            Resource.success(null)
                            _navigateBackToMyList.call()
                        }
                    }
            } else {
                _navigateBackToMyList.call()
            }
        }
    }

    fun updateItemStatusOfflineToMyListSyncDb(title: String?, quantity: String?, categoryName: String?) {
        // The whole block runs on IO, so every LiveData update below must use postValue instead of
        // value or call().
        viewModelScope.launch(Dispatchers.IO) {
            if (title.isNotNullOrEmpty() && categoryName.isNotNullOrEmpty()) {
                // A category named exactly "Added Items" is stored as "Misc items"; any other name
                // is saved unchanged.
                val resource = myListSyncProductUseCase.updateMyListItemDetailsInDB(myListItemUiModel.copy(quantity = quantity, description = title, categoryName = if(categoryName.contentEquals("Added Items")) "Misc items" else categoryName) as MyListBaseUiModel)
                if (resource.status == Status.ERROR) {
                    LogAdapter.debug(TAG, "ErrorUpdateItemStatus", true)
                    _apiProgressLiveData.postValue(Resource.error("mylistUpdateError", resource.errorCode, Throwable()))
                } else {
                    //success
                    Resource.success(null)
                    // Posting null has the same effect as call() on the other paths, but works
                    // from a background thread.
                    _navigateBackToMyList.postValue(null)
                }
            } else {
                _navigateBackToMyList.postValue(null)
            }
        }
    }

    fun getDataModel(): MyListItemUiModel {
        return myListItemUiModel
    }

    private val categoryListData = mutableListOf<BaseUiModel>()
    /**
     * The LiveData wraps this same mutable list. populateCategoryListingScreen refills it in place
     * and then reassigns value so observers are notified.
     */
    private val _categoryListLiveData= MutableLiveData<List<BaseUiModel?>>(categoryListData)
    val categoryListLiveData: LiveData<List<BaseUiModel?>> = _categoryListLiveData

    private val _adaLiveData= MutableLiveData<BaseUiModel>()
    val adaLiveData: LiveData<BaseUiModel> = _adaLiveData

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        when(tag){
            "MY_LIST_CATEGORY_CLICKED" -> {
                val categoryUiModel = dataModel as CategoryUiModel
                // Choosing the category the item already has saves nothing. Kotlin's nullable
                // equals also treats two nulls as a match.
                if (categoryUiModel.header.equals(myListItemUiModel.categoryName)) {
                    // When the selected value is the same as the previously selected value,
                    // just navigate back to My List screen
                    _navigateBackToMyList.call()
                } else {
                    // Mutates the held model before the list is rebuilt, so
                    // getCategoryListingUiData receives the new category. The save that follows
                    // goes through the local DB path, which navigates back on success.
                    myListItemUiModel.categoryName = categoryUiModel.header
                    populateCategoryListingScreen()
                    _adaLiveData.value= dataModel
                    updateItemStatusOffline(myListItemUiModel.description, myListItemUiModel.quantity, myListItemUiModel.categoryName)
                }
            }
            "MYLIST_CATEGORY_LIST_OPTION_CLICKED"->{
                // The current item travels to the next screen as a parcelable stored under
                // "data_model".
                screenNavigationLiveData.value = ScreenNavigation(3012, Bundle().apply { putParcelable("data_model", myListItemUiModel) })
            }
            "MYLIST_AISLE_FEEDBACK_ITEM_CLICKED"->{
                screenNavigationLiveData.value = ScreenNavigation(3014, Bundle().apply { putParcelable("data_model", myListItemUiModel) })
            }
        }
    }

    fun setDataModel(dataModel: MyListItemUiModel?) {
        dataModel?.let {
            myListItemUiModel = it
        }
    }

    fun shouldMakeApiCall(title: String?, quantity: String?, categoryName: String?): Boolean {
        // Returns true only when the title or quantity differs from the stored item and all three
        // inputs are non-empty; a category change alone returns false. Example: stored "Milk"/"2",
        // input "Milk"/"3"/"Dairy" gives true; the same input with quantity "" gives false.
        return (!title.equals(myListItemUiModel.description) || !quantity.equals(myListItemUiModel.quantity))
                && (title.isNotNullOrEmpty() && quantity.isNotNullOrEmpty() && categoryName.isNotNullOrEmpty())
    }

    fun updateCurrentItemStatus(){
        // Saves the held model's current values through the local DB path, which navigates back
        // when it finishes.
        updateItemStatusOffline(myListItemUiModel.description, myListItemUiModel.quantity, myListItemUiModel.categoryName)
    }

    fun deleteItem() {
        viewModelScope.launch(Dispatchers.IO) {
            // The item is marked as deleted in the sync database, not removed by this call.
            val resource = myListSyncProductUseCase.updateDeletedStatusInMyListSyncDB(listOf(myListItemUiModel))
            if (resource.status == Status.SUCCESS) {
                val trackingMap = HashMap<DataKeys, Any>()
                trackingMap[DataKeys.CHANNEL_KEY] = "shop"
                // The user-message key is only added when the global flag says the edit did not
                // come from the all-list detail screen.
                if(!Constants.IS_FROM_ALL_LIST_DETAIL)
                    trackingMap[DataKeys.USER_MESSAGES] = "my-items|products-freeform-from-remove-list"
                AdobeAnalytics.trackAction(
                    "list-tools|remove-item-from-list-cta",
                    trackingMap
                )
                // The flag is set before navigation is posted, so it is already true when the
                // navigation event is delivered.
                removedItemFromList = true
                _navigateBackToMyList.postValue(null)
            } else if (resource.status == Status.ERROR) {
                // A failed delete is only logged. There is no navigation and no user-facing error,
                // so the screen stays open.
                LogAdapter.debug(TAG, "ErrorDeleteItem", true)
            }
        }
    }

    fun populateCategoryListingScreen() {
        categoryListData.clear()
        // The use case builds the listing from the item's current category name.
        categoryListData.addAll(shoppingListUseCase.getCategoryListingUiData(myListItemUiModel.categoryName))
        _categoryListLiveData.value = categoryListData
    }

    fun navigateToRelatedOffers() {
        screenNavigationLiveData.value = ScreenNavigation(3013, Bundle().apply { putParcelable("data_model", myListItemUiModel) })
    }

    fun trackProductsQuantityChange(updatedQty: String) {
        // A blank stored quantity is treated as "1", so a stored "" compared with an update of "1"
        // sends no event. A null stored quantity stays null and always counts as a change.
        val quantity = myListItemUiModel?.quantity?.let {
            if (it.isBlank()) "1" else it
        }
        if(quantity!=updatedQty) {
            // The feature flag picks the event shape. With the flag on, the quantity is embedded
            // in a user-message string; with it off, it goes in a separate quantity key with the
            // channel. Both turn a blank update into "1".
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()){
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "my-items|products-quantity-change",
                    hashMapOf(DataKeys.USER_MESSAGES to "my-items|products-freeform-${if (updatedQty.isBlank()) "1" else updatedQty}")
                )
            } else {
                val trackingMap = HashMap<DataKeys, Any>()
                trackingMap[DataKeys.PRODUCT_QUANTITY] = if (updatedQty.isBlank()) "1" else updatedQty
                trackingMap[DataKeys.CHANNEL_KEY] = "shop"
                AdobeAnalytics.trackAction("my-items|products-quantity-change", trackingMap)
            }
        }
    }
}
