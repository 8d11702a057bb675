package com.gg.uma.feature.shoppinglist.viewmodel

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.obdaria.listservices.Constants
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.fenrolor.util.FenrolorUtils
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.containsValidDepartments
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShoppingListViewModel(private val userPreferences: UserPreferences) : BaseViewModel(),
    OnClick<BaseUiModel>, ProductListResultsListener {

    val myListDataList = mutableListOf<BaseUiModel>()
    private var shoppingListHeaderUiModel: MutableState<ShoppingListHeaderUiModel>? = null
    private var isFromAllList = false
    private var isFromProduct = false
    private var shoppingListDataModel: ShoppingListDataModel? = null
    private var selectedItemUiModel: MyListItemUiModel? = null
    private val checkedItemEvent = SingleLiveEvent<CheckedItemDetail>()
    private var removeClickEvent = SingleLiveEvent<String>()

//region Events
    private val viewSimilarLiveData = SingleLiveEvent<String>()

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        // Update the active list info in preferences when the list is opened from a product screen
        if(isFromProduct && MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.setActiveShoppingListInfoInPreferences(
                shoppingListDataModel
            )
        }
        // Position is stored on the model for every tag; models that are not MyListBaseUiModel get
        // none.
        val myListBaseUiModel = dataModel as? MyListBaseUiModel
        myListBaseUiModel?.position = pos
        when (tag) {
            "MY_LIST_ITEM_DETAILS_CLICKED" -> {
                // Throws ClassCastException if this tag comes with any other model type.
                val data = bundleOf(Pair("data_model", dataModel as MyProductListUiModel))
                screenNavigationLiveData.value = ScreenNavigation(
                    3062, data
                )
            }

            "MEMBER_QR_CODE_BANNER" -> {
                if (dataModel is DealsMemberCodeUIModel) {
                    screenNavigationLiveData.value =
                        ScreenNavigation(4018)
                }
            }

            "OFFER_CARD_DETAILS" -> {
                if(dataModel is MyListDealsUiModel || dataModel is MyListDealsWithEligibleItemsUiModel) {
                    val offerModelType: MyListDealsUiModel?
                    val itemType = myListBaseUiModel?.itemType
                    // Grocery rewards are checked before weekly specials; both return from
                    // onClick, so only other offer types reach the 3002 screen.
                    if (itemType == Constants.OfferType.GROCERY_REWARDS.stringValue) {
                        val offerId = when (dataModel) {
                            is MyListDealsUiModel -> dataModel.offerId
                            is MyListDealsWithEligibleItemsUiModel -> dataModel.offerId
                            else -> ""
                        }
                        navigateToRewardDetailsScreen(offerId)
                        return
                    }
                    if(itemType == Constants.OfferType.WEEKLY_SPECIALS.stringValue){
                        navigateToOfferDetails(dataModel)
                        return
                    }

                    // The eligible-items model is mapped so the 3002 screen always gets a
                    // MyListDealsUiModel.
                    offerModelType = if (dataModel is MyListDealsWithEligibleItemsUiModel) {
                        dataModel.mapToMyListDealsUiModel()
                    }else{
                        dataModel as MyListDealsUiModel
                    }

                    val data = bundleOf(Pair("data_model", offerModelType))
                    screenNavigationLiveData.value = ScreenNavigation(
                        3002, data
                    )
                }
            }

            "MY_LIST_CARD_DELETE_CLICKED" -> {
                // false marks this model as deleted, while the update path sets true.
                myListBaseUiModel?.updated = false
                selectedItem = dataModel as MyListBaseUiModel
                // Free-form text items are deleted through the sync path and tracked; all other
                // items use removeProductCard.
                if (selectedItem?.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                    trackSwipeToDelete(myListBaseUiModel)
                    removeMyListSyncProductCard(dataModel, myListBaseUiModel?.id)
                } else {
                    removeProductCard(dataModel, myListBaseUiModel?.id)
                }
                // Remove fenrolor annotation when item deleted from My List.
                if (dataModel is MyListDealsUiModel)
                    FenrolorUtils.removeAnnotationFromItem(dataModel.offerId)
                else if (dataModel is MyListDealsWithEligibleItemsUiModel)
                    FenrolorUtils.removeAnnotationFromItem(dataModel.offerId)

                // Product and all-list screens always get the removed title; other screens only
                // when clipped deals are enabled.
                if (isFromProduct || isFromAllList) {
                    removeClickEvent.value = selectedItem?.title
                } else if (MyListFeatureFlagUtils.isClippedDealsEnabled() && myListBaseUiModel != null) {
                    removeClickEvent.value = selectedItem?.title
                }
            }

            "MY_LIST_CARD_UPDATE_CLICKED", "MY_PRODUCT_LIST_CARD_UPDATE_CLICKED" -> {
                // Synced items are those opened from a product screen, or actual and free form items in all lists
                val isSyncItem = isFromProduct || (isFromAllList &&
                        ((dataModel as MyListBaseUiModel).itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue
                                || dataModel.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue))
                myListBaseUiModel?.updated = true
                // isSelected 1 means checked; the update writes the opposite value, 0 or 1, so the
                // click toggles the item.
                val isChecked = (dataModel as MyListBaseUiModel).isSelected == 1
                // Haptic feedback and the checked event fire only when an item moves to checked,
                // not when it is unchecked.
                if (!isChecked) enableHapticFeedBack()
                if (isSyncItem) {
                    trackCheckUncheckAction(myListBaseUiModel, !isChecked)
                    if (!isChecked) {
                        checkedItemEvent.postValue(
                            CheckedItemDetail(pos, dataModel)
                        )
                    }
                    // Sync items are written to the sync store; other items go through
                    // updateCheckedStatus.
                    updateCheckedStatusInMyListSyncDB(listOf(dataModel), if (isChecked) 0 else 1)
                } else {
                    // Non-sync items are tracked only when opened from all lists.
                    if (isFromAllList) {
                        trackCheckUncheckAction(myListBaseUiModel, !isChecked)
                    }
                    if (!isChecked) {
                        checkedItemEvent.postValue(
                            CheckedItemDetail(pos, dataModel)
                        )
                    }
                    updateCheckedStatus(listOf(dataModel), if (isChecked) 0 else 1)
                }
            }

            "MY_LIST_FREE_FORM_ITEM_SWAP_CLICKED" -> {
                selectedItemUiModel = dataModel as MyListItemUiModel
                // An item whose id is "-1" opens no swap screen.
                if (!selectedItemUiModel?.id.equals("-1")) {
                    val data = bundleOf(Pair("data_model", dataModel))
                    screenNavigationLiveData.value = ScreenNavigation(
                        3088, data
                    )
                }
            }

            "MY_LIST_ITEM_CARD_CLICKED" -> {
                selectedItemUiModel = dataModel as MyListItemUiModel
                val data = bundleOf(Pair("data_model", dataModel))
                screenNavigationLiveData.value = ScreenNavigation(
                    3010, data
                )
            }

            "MY_PRODUCT_LIST_CARD_DELETE_CLICKED" -> {
                myListBaseUiModel?.updated = false
                trackSwipeToDelete(myListBaseUiModel)
                selectedItem = dataModel as MyListBaseUiModel
                // The item is marked as deleted from the list before its sync card is removed.
                updateItemDeletedFromList(selectedItem?.id)
                removeMyListSyncProductCard(dataModel, myListBaseUiModel?.id)
                removeClickEvent.value = selectedItem?.title
            }

            "MY_PRODUCT_LIST_VIEW_SIMILAR_CLICKED" -> {
                // View similar is sent only for MyListBaseUiModel items.
                myListBaseUiModel?.let {
                    viewSimilarLiveData.value = it.id
                }
            }
        }
    }

    private var selectedItem: MyListBaseUiModel? = null

    fun setViewMapButtonState(baseUiModels: List<BaseUiModel>) {
        val itemList =
            baseUiModels.filterIsInstance<MyListUiModel>().flatMap { it.itemList }
                .filterIsInstance<MyListBaseUiModel>()

        // Filter the unchecked items
        val availablePickupItems = itemList.filter { it.isSelected == 0 }

        // Null clears the map button state instead of hiding it; it is null when no item is
        // unchecked or the state and map link checks fail.
        val setValue: Boolean? = when {
            // Ensure the items list is not empty
            availablePickupItems.isNotEmpty() -> {
                when {
                    // Check if state and map link are enabled
                    userPreferences.ismState && Utils.isStoreLinkAndMapEnabled(userPreferences.storeId) -> {
                        // True if any unchecked item has aisle info that can be plotted
                        itemList.any {it.isSelected == 0 && isAisleInfoValidForPlotting(it.aisleInfo)}
                    }
                    // For all other conditions, clear the state
                    else -> null
                }
            }
            else -> null
        }
        setViewMapButtonState(setValue)
    }

    private fun isAisleInfoValidForPlotting(aisleInfo: AisleInfo?): Boolean {
        // If the app context is null, no department list is read and only valid coordinates make
        // an item plottable.
        val departmentIds = Settings.GetSingltone().appContext?.resources?.getStringArray(
            com.dornerel.mcommerce.android.R.array.valid_store_departments_for_aisle_maplink
        )
        // A null aisleInfo never counts as plottable.
        return aisleInfo?.let {
            isValidCoordinates(it) ||
                    departmentIds?.let { ids -> containsValidDepartments(it, ids) } == true
        } ?: false
    }

    fun setSaveToCartButtonVisibility(listData: List<BaseUiModel>?) {
        doInIo {
            // In all-list mode the sort layout follows myListDataList; otherwise it follows
            // listData, with null treated as empty.
            setShowSortlayout(if (isFromAllList) {
                // Show the sort layout if the list is not empty
                myListDataList.isNotEmpty() == true
            }
            else{
                listData?.isNotEmpty() ?: false
            })

            var totalItems = 0

            // Reset before scanning so the button reflects only the listData passed in, not an
            // earlier call.
            setEnableListToCartButton(false)
            listData?.filterIsInstance<MyListUiModel>()?.forEach { itemListUiModel ->
                if (!itemListUiModel.sectionTitle.equals("Checked")) {
                    totalItems += itemListUiModel.itemList.size
                    if (itemListUiModel.itemList.isNotEmpty()) {
                        // Once an earlier section has enabled the button, later sections are not
                        // scanned, though the section that enabled it still finishes its loop.
                        if (!getEnableListToCartButton()) {
                            itemListUiModel.itemList.forEach {
                                val isActualProduct =
                                    ((it is MyProductListUiModel) && it.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue && !it.isItemOutOfStock)
                                val isDeliProduct = it is MyProductListUiModel && it.isDeliProduct

                                // Only an unchecked, in-stock actual product enables the button; a
                                // deli product also needs hasNecessaryCustomizations not to be
                                // false, so a null value still counts.
                                if (it is MyProductListUiModel && isActualProduct && it.isSelected != 1
                                    && !(isDeliProduct && it.hasNecessaryCustomizations == false)) {
                                    setEnableListToCartButton(true)
                                }
                            }
                        }
                    }
                }
            }

            // Two unchecked sections of 3 and 2 items give totalItems 5, passed as both the plural
            // quantity and the format argument.
            val headerText = if (totalItems >= 0) {
                Settings.GetSingltone().appContext.resources.getQuantityString(
                    com.dornerel.mcommerce.android.R.plurals.my_products_list_item_count,
                    totalItems,
                    totalItems
                )
            } else {
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.emptyString)
            }
            setShoppingListItemCountText(headerText)
            if(isListPdsComponentEnabled()) {
                // The header is rebuilt only when the PDS component is on and a header state was
                // set; a null product list counts as 0.
                shoppingListHeaderUiModel?.value = ShoppingListHeaderUiModel(
                    getMyProductListLiveData().value?.size ?: 0,
                    getEnableListToCartButton(),
                    getViewMapButtonState(),
                    getListToCartButtonVisibility(),
                    getShoppingListItemCountText(),
                    getShoppingListDataModel()
                )
            }
            // posted after the count and button states are set, so the header sees current values.
            getUpdateListHeader().postValue(true)
        }
    }

//region : Retry
    private lateinit var dataModelForRetry: MyListBaseUiModel
    fun removeMyListSyncProductCard(dataModel: Any, id: String?) {
        // Kept for a later retry; reading it before the first removal throws, since it is
        // lateinit.
        dataModelForRetry = dataModel as MyListBaseUiModel
        deleteSelectedMyListSyncItem(listOf(dataModelForRetry))
    }

    private fun deleteSelectedMyListSyncItem(it: List<MyListBaseUiModel>) {
        // The progress dialog starts on the calling thread before the delete moves to the IO
        // dispatcher.
        initiateMyListProgressDialog()
        viewModelScope.launch(Dispatchers.IO) { deleteSelectedMyListSyncItemBody(it, this@ShoppingListViewModel) }
    }
}
