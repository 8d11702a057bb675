package com.gg.uma.feature.mylist.viewmodel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obdaria.listservices.Constants.OfferType
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.fenrolor.util.FenrolorUtils
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.AisleFeedbackUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn

class MyListViewModel(
    internal val shoppingListUseCase: ShoppingListUseCase,
    internal val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    private var isFromProduct: Boolean = false
    private var selectedItem: MyListBaseUiModel? = null
    private var selectedItemUiModel: MyListItemUiModel? = null
    private var deletedItemList: MutableList<String?> = mutableListOf()
    private val checkedItemEvent = SingleLiveEvent<CheckedItemDetail>()
    private var _removeClickEvent = MutableLiveData<String>()
    private val _adaLiveData = MutableLiveData<MyListBaseUiModel>()
    private val _viewSimilarLiveData = MutableLiveData<String>()

    fun navigateTOWeeklyAd() {
        getScreenNavigationLiveData().value = ScreenNavigation(3041)
    }

    fun navigateToListToCart() {
        getScreenNavigationLiveData().value = ScreenNavigation(4002)
    }

    /**
     * Returns null when there is no quick-add copy. Otherwise out-of-stock entries are dropped,
     * and null entries are kept because their check is not true.
     */
    fun getQuickAddBundle(): Bundle? {
        return getCopyOfQuickAddData()?.let { it
            .filterNot { it?.isItemOutOfStock() == true }.let { quickAddData ->
            bundleOf("data_model" to quickAddData)
             }
        }
    }

    private fun listToolsNavigations(screenName: Int, dataModel: Any?) {
        // A null model navigates without a bundle. A non-null model navigates only if it is a
        // MyListToolUiModel. Any other type leaves the let with Unit, which is non-null, so the
        // elvis branch is skipped and nothing navigates.
        dataModel?.let {
            if (it is MyListToolUiModel) {
                val bundle = Bundle()
                bundle.putParcelable("data_model", it)
                getScreenNavigationLiveData().value = ScreenNavigation(screenName, bundle)
            }
        }?: let {
            getScreenNavigationLiveData().value = ScreenNavigation(screenName)
        }
    }

    fun clipOffer(item: AutoCompleteItem, categoryId: String) {
        viewModelScope.launch {
            get_progressSpinnerStatus().value = true
            shoppingListUseCase.clipOfferToDB(item, categoryId)
                .flowOn(Dispatchers.IO)
                .collect {
                    // The spinner is cleared on each emission of the clip flow.
                    get_progressSpinnerStatus().value = false
                }
        }
    }

    suspend fun clipOfferForMyListSync(item: AutoCompleteItem?, categoryId: String?) : Resource<List<String>> =
        withContext(Dispatchers.IO) {
            return@withContext myListSyncProductUseCaseImpl.clipOfferToDB(item, categoryId)
        }

    private var addManualItemSearchQuery: String = ""

    /**
     * A blank or whitespace-only query is ignored. The trimmed query is used both for matching and
     * as the fallback item name.
     */
    fun keyboardDoneClickToClipOffer() {
        if (addManualItemSearchQuery.trim().length > 0) clipOffer(
            getMatchingAutocompleteItem(
                addManualItemSearchQuery.trim()
            ), "0"
        )
    }

    /**
     * Picks the first autocomplete entry whose name matches case-insensitively and that has a
     * category. If none matches, it returns a new item with a null category and "0". For example,
     * "milk" matches "Milk" only when that entry has a category.
     */
    fun getMatchingAutocompleteItem(query: String): AutoCompleteItem {
        var result = AutoCompleteItem(query, null, "0")
        result = getAutoCompleteList()?.
        firstOrNull { it.item.equals(query, ignoreCase = true) && it.category != null }
            ?: result
        return result
    }

    /**
     * The liveData block runs when the result is first observed. The clip itself runs on
     * Dispatchers.IO inside clipOfferForMyListSync.
     */
    fun plusIconClickToClipOffer(query: String): LiveData<Resource<List<String>>> = liveData {
        emit(clipOfferForMyListSync(getMatchingAutocompleteItem(query), "0"))
    }

    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T) {
        (dataModel as? MyListDealsWithEligibleItemsUiModel)?.let {
            getScreenNavigationLiveData().value = ScreenNavigation(3002,
                bundleOf("data_model" to it.mapToMyListDealsUiModel()))
        }
    }

    /**
     * Dispatches on the click tag. The model's position is set to pos before any branch runs, so
     * everything further down sees the clicked row's index.
     */
    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        val updateDataModel = dataModel as? MyListBaseUiModel
        updateDataModel?.position = pos
        when (tag) {
            "MY_LIST_CARD_DELETE_CLICKED" -> {
                updateDataModel?.let {
                    it.updated = false
                    _adaLiveData.value = it
                }
                trackDeleteCardAction(updateDataModel)
                // This hard cast throws unless the tag is sent with a MyListBaseUiModel. The same
                // rule applies to the other hard casts in this method.
                selectedItem = dataModel as MyListBaseUiModel
                // Free-form text items are removed through the sync use case. Every other item
                // type goes through removeProductCard.
                if(selectedItem?.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue){
                    removeMyListSyncProductCard(dataModel, updateDataModel?.id)
                } else {
                    removeProductCard(dataModel, updateDataModel?.id)
                }
                if (dataModel is MyListDealsUiModel) {
                    FenrolorUtils.removeAnnotationFromItem(dataModel.offerId)
                } else if (dataModel is MyListDealsWithEligibleItemsUiModel) {
                    FenrolorUtils.removeAnnotationFromItem(dataModel.offerId)
                }

                // Cards opened from a product always emit the removed title. Otherwise the title
                // is emitted only when the clipped-deals flag is on and the item is a weekly
                // special or a grocery reward.
                if(isFromProduct){
                    _removeClickEvent.value =selectedItem?.title
                } else if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                    updateDataModel?.let {
                        if (it.itemType?.isNotNullOrEmpty() == true
                            && (it.itemType == OfferType.WEEKLY_SPECIALS.stringValue || it.itemType == OfferType.GROCERY_REWARDS.stringValue)) {
                            _removeClickEvent.value = selectedItem?.title
                        }
                    }
                }
            }
            "MY_PRODUCT_LIST_CARD_DELETE_CLICKED" -> {
                updateDataModel?.let {
                    it.updated = false
                    _adaLiveData.value = it
                }
                trackDeleteCardAction(updateDataModel)
                selectedItem = dataModel as MyListBaseUiModel
                updateItemDeletedFromList(selectedItem?.id)
                // On this card type the routing is reversed: actual products go through the sync
                // use case, and everything else goes through removeProductCard.
                if(selectedItem?.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue){
                    removeMyListSyncProductCard(dataModel, updateDataModel?.id)
                } else {
                    removeProductCard(dataModel, updateDataModel?.id)
                }

                _removeClickEvent.value =selectedItem?.title
            }
            "MY_LIST_CARD_UPDATE_CLICKED" -> {
                updateDataModel?.let {
                    it.updated = true
                    _adaLiveData.value = it
                }
                var color = 1 // 1 for checked (default if null)
                val modelItem = dataModel as MyListBaseUiModel
                // isSelected other than 1 (including null) counts as unchecked, so this click
                // checks the item. 1 means it is already checked and the click unchecks it.
                if (modelItem.isSelected != 1) {
                    trackCheckedCardAction(updateDataModel)
                    enableHapticFeedBack()
                } else {
                    color = 0 // 0 for unchecked
                    trackUncheckedCardAction(updateDataModel)
                }
                // The checked event is posted only when an item becomes checked. postValue
                // delivers it on the main thread later, not synchronously.
                if (color == 1) {
                    checkedItemEvent.postValue(CheckedItemDetail(pos, modelItem))
                }
                if(modelItem.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue){
                    updateCheckedStatusInMyListSyncDB(listOf(dataModel), color)
                } else {
                    updateCheckedStatus(listOf(dataModel), color)
                }
            }
            "MY_PRODUCT_LIST_CARD_UPDATE_CLICKED" -> {
                updateDataModel?.let {
                    it.updated = true
                    _adaLiveData.value = it
                }
                var color = 1 // 1 for checked (default if null)
                val modelItem = dataModel as MyListBaseUiModel
                if (modelItem.isSelected != 1) {
                    trackCheckedCardAction(updateDataModel)
                    enableHapticFeedBack()
                } else {
                    color = 0 // 0 for unchecked
                    trackUncheckedCardAction(updateDataModel)
                }
                if (color == 1) {
                    checkedItemEvent.postValue(CheckedItemDetail(pos, modelItem))
                }
                // Only actual products persist their checked state here. Other item types only
                // update the ADA model and tracking.
                if(modelItem.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue){
                    updateCheckedStatusInMyListSyncDB(listOf(dataModel), color)
                }
            }
            "MY_LIST_ITEM_CARD_CLICKED" -> {
                selectedItemUiModel = dataModel as MyListItemUiModel
                val itemCardBundle = Bundle()
                itemCardBundle.putParcelable("data_model", dataModel)
                getScreenNavigationLiveData().value = ScreenNavigation(3010, itemCardBundle)
            }
            "MY_LIST_FREE_FORM_ITEM_SWAP_CLICKED" -> {
                //Launch free form item swap screen
                dataModel as MyListItemUiModel
                selectedItemUiModel = dataModel
                // An id of "-1" still becomes the selected item, but it never opens the swap
                // screen.
                if(selectedItemUiModel?.id != "-1") {
                    val freeFormItemSwapBundle = Bundle()
                    freeFormItemSwapBundle.putParcelable("data_model", dataModel)
                    getScreenNavigationLiveData().value =
                        ScreenNavigation(
                            3088,
                            freeFormItemSwapBundle
                        )
                }


            }
            "MY_PRODUCT_LIST_VIEW_SIMILAR_CLICKED" -> {
                updateDataModel?.let { _viewSimilarLiveData.value = it.id }
            }
            "AISLE_FEEDBACK_ITEM_CLICKED"->{
                dataModel as AisleFeedbackUiModel
                sendAisleFeedbackV2(dataModel.title)
            }
            "MY_LIST_ITEM_DETAILS_CLICKED"->{
                val navigationBundle = Bundle()
                navigationBundle.putParcelable("data_model", dataModel as MyProductListUiModel)
                getScreenNavigationLiveData().value = ScreenNavigation(3062, navigationBundle)
            }
            "MY_LIST_ITEM_QUANTITY_CLICKED"->{
                val navigationBundle = Bundle()
                navigationBundle.putParcelable("data_model", dataModel as MyProductListUiModel)
                getScreenNavigationLiveData().value = ScreenNavigation(3063, navigationBundle)
            }

            "OFFER_CARD_DETAILS" -> {
                if (updateDataModel is MyListDealsUiModel || updateDataModel is MyListDealsWithEligibleItemsUiModel) {
                    val offerType = updateDataModel?.itemType
                    when (offerType) {
                        OfferType.GROCERY_REWARDS.stringValue -> {
                            // If the model is neither deal type, offerId falls back to an empty
                            // string.
                            val offerId = when (dataModel) {
                                is MyListDealsUiModel -> { dataModel.offerId }
                                is MyListDealsWithEligibleItemsUiModel -> { dataModel.offerId }
                                else -> { "" }
                            }
                            navigateToRewardDetailsScreen(offerId)
                        }
                        OfferType.WEEKLY_SPECIALS.stringValue -> {
                            navigateToOfferDetails(dataModel)
                        }
                        else -> {
                            // Offer types other than grocery rewards and weekly specials open the
                            // view-all screen. A deal with eligible items is first mapped to
                            // MyListDealsUiModel, so that screen receives one model type.
                            getScreenNavigationLiveData().value = ScreenNavigation(
                                3002,
                                bundleOf("data_model" to if (dataModel is MyListDealsWithEligibleItemsUiModel) dataModel.mapToMyListDealsUiModel() else dataModel as MyListDealsUiModel) //To show view all item of deals
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Duplicate ids are ignored, so each id appears once. A null id can also be stored once.
     */
    fun updateItemDeletedFromList(id: String?) {
        if (!deletedItemList.contains(id)) {
            deletedItemList.add(id)
        }
    }
}
