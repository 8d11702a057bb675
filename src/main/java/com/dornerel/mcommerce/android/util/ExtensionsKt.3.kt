package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Refreshes the product list on a background coroutine, updating each product's
// weight, quantity, max quantity, offer and list state, then notifying on the main thread.
private fun <T> refreshProductsWhenProductAdapterANRFixFFEnabled(
    products: List<T>?,
    idResolver: (T) -> String?,
    quantityResolver: (T) -> Float?,
    quantitySetter: (T, Float) -> Unit,
    upcResolver: (T) -> String?,
    offersResolver: (T) -> List<OfferObject>?,
    offersSetter: (T, ArrayList<OfferObject>) -> Unit,
    handleOffers: (T) -> Boolean,
    bogoAvailable: (T) -> Boolean?,
    notifier: (T) -> Unit,
    selectedWeightResolver: (T) -> Float?,
    selectedWeightSetter: (T, Float) -> Unit,
    checkForDisplayFlag: Boolean,
    maxQtyResolver: (T) -> Int?,
    maxQtySetter: (T, Int) -> Unit,
    firstVisibleItemPos: Int?,
    lastVisibleItemPos: Int?,
    deletedItemFrmListScreen: MutableList<String>?,
    isComposeProductCard: Boolean,
    refreshIdList: List<String>?,
) {
    // Each call creates a new scope that nothing here cancels, so the work outlives the caller.
    val serverProductScope = CoroutineScope(Dispatchers.IO)
    serverProductScope.launch {
        // The list table is read once per refresh and shared by every product.
        val myList = fetchMyListSyncProductListFromDB()
        // Compose cards with a refreshIdList refresh only the matching products.
        // Otherwise non-Compose lists refresh only the visible range when it is known,
        // and all products are refreshed in the remaining cases.
        val filteredProducts =
            if (isComposeProductCard && !refreshIdList.isNullOrEmpty()) {
                // This branch requires every product to be a ProductModel; any other type throws
                // ClassCastException.
                products?.filterIndexed { _, product ->
                    refreshIdList?.contains((product as ProductModel).id) == true
                }
            } else if (firstVisibleItemPos != null && lastVisibleItemPos != null && !isComposeProductCard) {
                // The range is inclusive. Positions beyond the list match nothing, and first
                // greater than last refreshes nothing.
                products?.filterIndexed { index, _ ->
                    index in firstVisibleItemPos..lastVisibleItemPos
                }
            } else {
                products
            }
        filteredProducts?.forEachIndexed { _, product ->
            val upc = upcResolver(product)
            val offerObjects = offersResolver(product)
            val selectedWeight = selectedWeightResolver(product)
            val quantity = quantityResolver(product)
            val id = idResolver(product)
            val maxPurchaseQuantity = (product as? ProductModel)?.maxPurchaseQty
            val maxQty = maxQtyResolver(product)

            // Each update is stored before the check below, so every setter runs even when an
            // earlier one already reports a change.
            val isWeightUpdated = updateSelectedWeightSetter(id, selectedWeight, selectedWeightSetter, product)
            val isQuantityUpdated = updateQuantitySetter(id, quantity, quantitySetter, product)
            val isMaxQtyUpdated = updateMaxQtySetter(id, maxQty, maxQtySetter, product, maxPurchaseQuantity)
            val isOfferUpdated = updateOfferSetter(
                handleOffers(product),
                offerObjects,
                bogoAvailable,
                upc,
                offersSetter,
                checkForDisplayFlag,
                product
            )

            // Null when the product has no id, which routes it to the list-status path.
            val status = id?.let { productId -> checkProductExistInListDb(productId, myList) }
            val isNotified =
                if (!deletedItemFrmListScreen.isNullOrEmpty() && deletedItemFrmListScreen.contains(id) && status == true) {
                    notifyItemDeletedFrmList(id, deletedItemFrmListScreen, product)
                } else {
                    notifyItemWithListStatus(id, product, myList)
                }

            // The notifier always runs on the main thread, one product at a time.
            withContext(Dispatchers.Main) {
                if (isWeightUpdated || isQuantityUpdated || isMaxQtyUpdated || isOfferUpdated || isNotified) {
                    notifier(product)
                }
            }
        }
    }
}
