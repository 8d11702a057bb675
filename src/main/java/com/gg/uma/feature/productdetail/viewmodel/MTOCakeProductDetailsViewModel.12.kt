package com.gg.uma.feature.productdetail.viewmodel

import androidx.compose.runtime.mutableStateListOf
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.productdetail.ui.AddToListState
import com.gg.uma.feature.productdetail.ui.ErrorEvent
import com.gg.uma.feature.productdetail.ui.MTOCustomCakeImageErrorEnum
import com.gg.uma.feature.productdetail.uimodel.CustomizedMTOPDPDataMapper
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListMtoUIModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.Modifiers
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the PDP state for a made-to-order cake: it builds the shopping-list request from the
 * selected modifiers and reports add, update and delete results.
 */
class MTOCakeProductDetailsViewModel : BaseViewModel(),
    OnClick<Any> {

    private var collectionId: String? = null
    private var preferences: String? = null
    private var selectedProductModel: ProductModel = ProductModel()
    var productModel: ProductModel? = ProductModel()
    private val _events = MutableSharedFlow<ErrorEvent>(replay = 0)
    val addToListStateFlow = MutableStateFlow(AddToListState())
    val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl =
        MyListSyncProductRepositoryImpl(MyListSyncProductUseCaseImpl())

    //UI
    val pdpDataList = mutableStateListOf<BaseUiModel>()
    /**
     * Rebuilt from pdpDataList before every add or update, so entries left from an earlier
     * selection never reach the request.
     */
    var mSelectedItemHashMap: MutableMap<Int, ArrayList<BaseUiModel>> = HashMap()

    fun deleteFromProductList() {
        doInIo {
            addToListStateFlow.update { currentState ->
                currentState.copy(
                    isAddedToList = currentState.isAddedToList,
                    isListLoading = true
                )
            }
            // With no list item id, the delete is sent with an empty id rather than skipped.
            val itemId = productModel?.listMtoUIModel?.itemId ?: ""
            val response =
                myListSyncProductRepositoryImpl.deleteCustomListItemIdItems(
                    listOf(itemId),
                    ShoppingListUtils.getActiveShoppingListId(),
                    true
                )


            when (response.status) {
                CoreDataWrapper.STATUS.SUCCESS -> {
                    _addToListApiStatusLiveData.postValue(
                        DataWrapper(
                            data = response.data,
                            status = DataWrapper.STATUS.SUCCESS,
                            error = ""
                        )
                    )
                }

                else -> {
                    // The failure handler runs on the UI thread, while the FAILED status is still
                    // posted from here.
                    doInUI {
                        handleFailureDeleteFromList(response, this@MTOCakeProductDetailsViewModel)
                    }
                    _addToListApiStatusLiveData.postValue(
                        DataWrapper(
                            data = response.data,
                            status = DataWrapper.STATUS.FAILED,
                            error = ""
                        )
                    )
                }
            }

            // After a delete the item counts as still in the list only when the call did not
            // succeed.
            addToListStateFlow.update { existingState ->
                existingState.copy(
                    isAddedToList = response.status != CoreDataWrapper.STATUS.SUCCESS,
                    isListLoading = false
                )
            }
        }
    }

    fun addToProductList() {
        addOrUpdateProductList(false)
    }

    fun updateProductInList() {
        addOrUpdateProductList(true)
    }

    /**
     * Adds the product to the shopping list, or updates it there when [update] is true.
     */
    internal fun addOrUpdateProductList(update: Boolean) {
        doInIo {
            // Must run before buildMyListSyncEntity, which reads this map through
            // getMyListSelectedModifierItemList.
            mSelectedItemHashMap.clear()
            updateSelectedItemHashMap(
                pdpDataList, 1
            )

            // Shows loading but keeps the current added flag until the call returns.
            addToListStateFlow.update { currentState ->
                currentState.copy(
                    isAddedToList = currentState.isAddedToList,
                    isListLoading = true
                )
            }

            val reqObj = buildMyListSyncEntity()
            val response =
                myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(
                    reqObj,
                    if (update) "from_update_mto" else "from_mto_multi_line"
                )


            when (response.status) {
                CoreDataWrapper.STATUS.SUCCESS -> {
                    // Inside the let, "response" is the API payload and shadows the outer wrapper;
                    // only the first returned item id is kept.
                    val resource = response.data as Resource<*>?
                    (resource?.data as? MyListSyncAddItemsResponse)?.response?.let { response ->
                        productModel?.listMtoUIModel = ShoppingListMtoUIModel(
                            itemId = response.itemIds?.firstOrNull(),
                            listId = response.listId
                        )
                    }
                    _addToListApiStatusLiveData.postValue(
                        DataWrapper(
                            data = response.data,
                            status = DataWrapper.STATUS.SUCCESS,
                            error = ""
                        )
                    )
                }

                else -> {
                    doInUI {
                        handleFailureProductListAddUpdate(
                            response,
                            this@MTOCakeProductDetailsViewModel,
                            update
                        )
                    }
                    _addToListApiStatusLiveData.postValue(
                        DataWrapper(
                            data = response.data,
                            status = DataWrapper.STATUS.FAILED,
                            error = ""
                        )
                    )
                }
            }

            // An update leaves the item marked as added even when the call fails, because it was
            // already in the list.
            addToListStateFlow.update { existingState ->
                existingState.copy(
                    isAddedToList = update || response.status == CoreDataWrapper.STATUS.SUCCESS,
                    isListLoading = false
                )
            }

            if (update) {
                // Only the update path also publishes the raw response for the update button.
                updateListCtaApiStatusLiveData.postValue(response)
            }
        }
    }

    /**
     * function to determine product is ready for cart
     */
    fun productHasNecessaryCustomization(): Boolean {
        // An empty list, or one without required modifiers, counts as ready.
        var isReadyForCart = true
        pdpDataList.forEach {
            if (it is MTOModifiersUiModel) {
                val requiredCustomizationSelectedCount = it.mRequiredOptionSelectedCount
                // A required customization with too few selections keeps the product out of the cart
                if (requiredCustomizationSelectedCount < it.minSelect && it.minSelect != 0) {
                    isReadyForCart = false
                }
            }
        }
        return isReadyForCart
    }

    fun getMyListSelectedModifierItemList(): List<MyListSyncSelectedModifierItemResponse> {
        val list = mutableListOf<MyListSyncSelectedModifierItemResponse>()
        // Only option entries become selected modifiers, with the option name sent as the modifier
        // id; order follows the map's iteration.
        mSelectedItemHashMap.values.forEach { sublist ->
            sublist.forEach { modifier ->
                if (modifier is MTOOptionsUiModel) {
                    list.add(
                        MyListSyncSelectedModifierItemResponse(
                            modifierUpc = modifier.upcId,
                            modifierId = modifier.name
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * Returns a short header pickup label derived from current delivery address.
     * Example: "123 Example St, Sampletown, CA" -> "123 Example St"
     */
    private fun getFormattedMtoAddressHeader(): String {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        // Only the first line of address1 is used; a blank address returns an empty header.
        val userStreetAddress = userPreferences.address1.trim().split("\n").firstOrNull().orEmpty()

        if (userStreetAddress.isEmpty()) return userStreetAddress
        // The lazy match stops at the first street suffix that follows a space, so "10 Main St
        // Unit 5" gives "10 Main St". With no suffix the whole line is returned.
        val pattern = Regex("(?i)^.*?\\s(Rd|St|Av|Ave|Blvd|Dr|Ln|Pl|Ct|Terr|Way|Cir)\\b")
        return pattern.find(userStreetAddress)?.value ?: userStreetAddress
    }

    /**
     * Builds [MyListSyncEntity] payload with MTO-specific fields.
     */
    private fun buildMyListSyncEntity(): MyListSyncEntity {
        // A missing or non-positive product quantity or weight falls back to the view model's own
        // quantity and weight values.
        val modifiedQuantity: Int = productModel?.qty?.takeIf { it > 0 } ?: quantity
        val modifiedWeight: Float = productModel?.selectedWeight?.takeIf { it > 0 } ?: weight
        // The list entry's BPN wins, then the product's BPN, then the product id.
        val bpn = selectedProductModel.listMtoUIModel?.bpnId ?: productModel?.bpnId
        ?: productModel?.getId()
        ?: ""
        // A quantity of zero is sent as "1".
        return MyListSyncEntity(
            bpnId = bpn,
            isChecked = false,
            itemType = MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue,
            itemId = selectedProductModel.listMtoUIModel?.itemId ?: "",
            categoryCode = productModel?.departmentName
                ?: ShoppingListDataMapper.defaultCategory(),
            quantity = if (Utils.isNull(modifiedQuantity) || modifiedQuantity == 0) {
                "1"
            } else {
                modifiedQuantity
            }.toString(),
            selectedQty = modifiedWeight.toString(),
            addedDate = System.currentTimeMillis().toString(),
            isVisibleToCustomer = if (productModel?.isItemOutOfStock == true) "0" else "1",
            isAddedThroughMto = productModel?.isMadeToOrderProduct ?: false,
            displayTypeId = (productModel?.displayType ?: 1).toString(),
            selectedWeightUnit = productModel?.sellByWeight,
            listId = selectedProductModel.listMtoUIModel?.listId.takeIf {
                // A null or empty list id falls back to the active shopping list.
                it.isNotNullOrEmpty()
            } ?: ShoppingListUtils.getActiveShoppingListId(),
            isSynced = false,
            isProductHasNecessaryCustomization = productHasNecessaryCustomization(),
            externalId = preferences,
            selectedModifierItems = getMyListSelectedModifierItemList(),
            collectionId = collectionId
        )
    }

    /**
     * Returns the out-of-stock message when a modifier has fewer in-stock options than it
     * requires, otherwise an empty string.
     */
    fun isAnyRequiredCustomizationOutOfStock(modifiersList: List<Modifiers>?): String {
        if (modifiersList != null) {
            for (model in modifiersList) {
                var optionCount = 0
                // Options without channel inventory are not counted as in stock.
                model.options?.forEach { it1 -> if (!Utils.isNull(it1.channelInventory) && !CustomizedMTOPDPDataMapper().isOutOfStock(it1.channelInventory)) optionCount++ }
                // Returns at the first modifier with too few in-stock options; a minSelect of 0
                // never fails. A null list gives "".
                if (optionCount < model.minSelect) return Settings.GetSingltone().appContext.getString(R.string.out_of_stock_product)
            }
        }
        return ""
    }


    /**
     * Emits an image error event of the given type.
     */
    fun reportError(type: MTOCustomCakeImageErrorEnum) {
        // With no replay, an event emitted while nothing collects is not kept.
        _events.tryEmit(ErrorEvent.ShowErrorMessage(type))
    }

    /**
     * Emits NO_ERROR to dismiss the image error dialog.
     */
    fun resetImageErrorDialog() {
        _events.tryEmit(ErrorEvent.ShowErrorMessage(MTOCustomCakeImageErrorEnum.NO_ERROR))
    }

    /**
     * Builds the cake image URL for the given shape.
     *
     * Keeps the part of the URL before the first "?" or, when there is no "?", before the
     * first "-ECOM-", and appends "-ECOM-" followed by the uppercased shape.
     *
     * Example:
     * - cakeImageURL: "path/to/image-ECOM-OLD", shape: "square"
     *   Result: "path/to/image-ECOM-SQUARE"
     * - cakeImageURL: "path/to/image.jpg?size=large", shape: "heart"
     *   Result: "path/to/image.jpg-ECOM-HEART"
     *
     * @param cakeImageURL The original URL of the cake image.
     * @param shape The shape of the cake (e.g., "round", "square", "heart").
     * @return The updated URL with the "-ECOM-" suffix and shape.
     */
    fun updateCakeImageUrl(cakeImageURL: String, shape: String): String {
        // substringBefore returns the whole string when the delimiter is absent, so a URL with
        // neither "?" nor "-ECOM-" keeps its full text before the suffix. Uppercasing uses the
        // device locale.
        return cakeImageURL.substringBefore(
            if (!cakeImageURL.contains(
                    "?"
                )
            ) "-ECOM-" else "?"
        ) + "-ECOM-" + shape.uppercase(Locale.getDefault())
    }

    /**
     * The elvis binds before the comparison, so a null option or price counts as 0.0 and gives
     * false.
     */
    fun hasPositivePrice(option: MTOOptionsUiModel?): Boolean = option?.basePrice?.toDouble() ?: 0.0 > 0.0
}
