/*
 * Holds process-wide quick basket state: a map of saved products keyed by id, the home-page
 * product list with its filtered copy, and the product last shown on the detail page.
 * compareListWithSavedMap rebuilds a fresh list from saved entries, setting selection, quantity
 * and weight, and summing the selected quantity. Cart changes from the detail page flow through
 * markItemAddedToCartFromPDP, which updates saved entries and may start filterQSConHP on the IO
 * scope. That filter result reaches observers through refreshHPonEmptyQSC.
 */
package com.gg.uma.feature.personalization.quickadd

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.copy
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object QuickBasketLocalStore {
    var quickBasketSavedMap = LinkedHashMap<String, ProductModel>()
    var isQuickBasketListSaved = false
    var qscHpProductList = mutableListOf<ProductModel>()
    var qscHpFilteredProductList = mutableListOf<ProductModel>()
    var productModelFromPDP :ProductModel? = null
    var totalProductsCount :Int = 0
    var isFromQuickAddBottomSheet :Boolean = false
    val scope = CoroutineScope(Dispatchers.IO)
    private var filterJob: Job? = null

    /* below variable used to control whether remove items available to show, in HP which are added to QS Cart from PDP in QS list*/
    val refreshHPonEmptyQSC: MutableLiveData<Boolean> = MutableLiveData(false)


    @JvmStatic
    fun markItemAddedToCartFromPDP(productModel: ProductModel?) {
        val isAvailableInHP :Boolean = qscHpProductList.any { it.id == productModel?.id }
        if (isAvailableInHP && qscHpProductList.isNotEmpty()) {
            filterQSConHP()
        }
        if (productModel?.id == productModelFromPDP?.id) {
            // A quantity of zero marks the item as not added. Any other quantity marks it as
            // added.
            productModelFromPDP?.isItemAdded = productModel?.qty != 0
        }
        if (productModel != null && quickBasketSavedMap.containsKey(productModel.id)){
            quickBasketSavedMap[productModel.id]?.qty = productModel.qty
            quickBasketSavedMap[productModel.id]?.selectedWeight = productModel.selectedWeight

        }
    }

    /**
     * Mutates and returns the same list it is given. totalProductsCount is reset first, so it
     * reflects only this call.
     */
    fun compareListWithSavedMap(list: List<ProductModel>): List<ProductModel>? {
        totalProductsCount = 0
        list.forEach {
            val containKey = quickBasketSavedMap.isNotEmpty() && quickBasketSavedMap.containsKey(it.id)
            val productModel = if (containKey) quickBasketSavedMap[it.id] else null
            val isSelected = if (containKey && productModel != null )
                productModel.isItemSelected
            else true
            // Items with displayType 3 always get quantity 1. Otherwise a saved entry's quantity
            // wins over the incoming one.
            val quantity = when {
                it.displayType == 3 -> 1
                containKey -> quickBasketSavedMap[it.id]?.qty
                else -> it.qty
            }
            updateProductModel(it, quantity, isSelected, containKey)
            // Reads qty after updateProductModel has normalized it. For example, a saved qty of 0
            // becomes 1, so 1 is added to the total.
            if (isSelected)  totalProductsCount += it.qty
        }
        return list
    }

    private fun updateProductModel(
        productModel: ProductModel,
        quantity: Int?,
        isItemSelected: Boolean,
        isUpdated: Boolean
    ) {
        productModel.uiType = R.layout.viewholder_quick_basket_item
        productModel.isItemSelected = isItemSelected
        productModel.isItemAdded = false
        // The elvis binds to the else branch. So 0 becomes 1, null becomes 0, and any other value
        // is kept.
        productModel.qty = if (quantity == 0) 1 else quantity ?: 0
        productModel.qtyState = productModel.qty
        if (productModel.displayType == 3) {
            // Uses the saved entry's weight only when it exists and is nonzero. Otherwise it falls
            // back to incrementWeight.
            productModel.selectedWeight = if (isUpdated)
                if (quickBasketSavedMap[productModel.id]?.selectedWeight != 0f && quickBasketSavedMap[productModel.id] != null)
                    quickBasketSavedMap[productModel.id]?.selectedWeight
                        ?: productModel.incrementWeight
                else
                    productModel.incrementWeight
            else
                productModel.incrementWeight
            // Keeps an existing weight type. Otherwise it takes unitQuantity in lowercase.
            productModel.selectedWeightType = productModel.selectedWeightType ?: productModel.unitQuantity?.lowercase()
            productModel.selectedWeightState = productModel.selectedWeight.toDouble()
        }
    }

    @JvmStatic
    fun updateQuickBasketList(id: String?, productModel: ProductModel) {
        @Suppress("UNCHECKED_CAST")
        (quickBasketSavedMap as MutableMap<String?, ProductModel>)[id] = productModel
        isQuickBasketListSaved = true
    }

    fun clearSavedList() {
        quickBasketSavedMap.clear()
        isQuickBasketListSaved = false
    }

    /**
     * This function removes items from HP, which are available in QS list
     * **/
    fun filterQSConHP() {
        // Cancels the previous run so that an older filter cannot overwrite a newer result.
        filterJob?.cancel()
        filterJob = scope.launch(Dispatchers.IO) {
            // Drops every home-page item whose id appears in the returned collection. When that
            // collection is null, it keeps a full copy.
            Settings.getBpnsIds()?.let {
                qscHpFilteredProductList = qscHpProductList.copy()
                    .filter { item -> item.id !in it }.toMutableList()
            } ?: run {
                qscHpFilteredProductList = qscHpProductList.copy().toMutableList()
            }
            // postValue is needed because this runs off the main thread. The value is posted only
            // while the current value is false, so once it becomes true, later runs leave it
            // unchanged.
            if (refreshHPonEmptyQSC.value == false)
                refreshHPonEmptyQSC.postValue(qscHpFilteredProductList.isEmpty())
        }
    }
}
