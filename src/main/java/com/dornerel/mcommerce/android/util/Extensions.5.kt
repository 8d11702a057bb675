package com.dornerel.mcommerce.android.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepository
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.maxQtyForMtoProduct
import com.dornerel.pharmacy.util.isNotNullOrEmpty

suspend fun checkProductExistInListDb(
    productId: String?,
    listSyncMapData: MutableMap<String, MyListSyncEntity>?
): Boolean {
    // True only when the map is loaded and productId is absent from it; a null map yields false.
    return listSyncMapData != null &&
            !listSyncMapData.containsKey(productId)
}

suspend fun fetchMyListSyncProductListFromDB(): MutableMap<String, MyListSyncEntity> {
    val repository: MyListSyncProductRepository = MyListSyncProductRepositoryImpl()
    return repository
        .fetchAllFromMyListSyncDB()
        .associateBy { it.bpn ?: "" }
        .toMutableMap()
}

fun <T> notifyItemDeletedFrmList(
    id: String?,
    multipleItemDeletedFrmList: MutableList<String>,
    product: T
): Boolean {
    // Throws ClassCastException when product is not a ProductModel.
    val productModel = product as ProductModel
    if (!multipleItemDeletedFrmList.isNullOrEmpty() &&
        multipleItemDeletedFrmList.contains(id)) {
        productModel.isAddedToProductList = false
        productModel.isItemDeletedFromList = false
        return true
    } else
        return false
}

fun <T> notifyItemWithListStatus(
    id: String?,
    product: T,
    myListSyncMapData: MutableMap<String, MyListSyncEntity>? = null
): Boolean {
    val itemExists = checkIsItemExistInDbData(id, myListSyncMapData)
    val isEligible =
        (product as ProductModel).isAddedToProductList && !itemExists
                ||
                product.isItemDeletedFromList
    if (itemExists || isEligible) {
        // Clears the deleted flag before the status below is refreshed from the map.
        if(isEligible)
            product.isItemDeletedFromList = false
        updateListStatusToProductModel(id, myListSyncMapData, product)
        return true
    } else
        return false
}

fun checkIsItemExistInDbData(
    id: String?,
    myListSyncMapData: MutableMap<String, MyListSyncEntity>? = null
): Boolean {
    return (myListSyncMapData != null && myListSyncMapData
        .containsKey(
            id
        ))
}

fun <T> updateListStatusToProductModel(
    id: String?,
    myListSyncMapData: MutableMap<String, MyListSyncEntity>? = null,
    product: T
) {
    with (product as ProductModel) {
        // With a null map the product is left unchanged.
        if (myListSyncMapData != null) {

            isAddedToProductList =
                myListSyncMapData
                    .containsKey(id)

            quantityAddedInProductList =
                if(myListSyncMapData[id]?.itemQuantity.isNullOrEmpty()) 0
                else myListSyncMapData[id]?.itemQuantity?.toInt()!!

            selectedWeightInProductList =
                if (myListSyncMapData[id]?.weight.isNotNullOrEmpty()) myListSyncMapData[id]?.weight?.toFloat()!!
                else 0f

            maxWeightForProductList = maxWeight

            weightIncrementForProductList = incrementWeight

            // Example: itemQuantity "3" gives 3, and "abc" or a missing entry gives 0.
            quantityAddedInProductListState = myListSyncMapData[id]?.itemQuantity?.toIntOrNull() ?: 0
            selectedWeightInProductListState = myListSyncMapData[id]?.weight?.toFloatOrNull() ?: 0f
        }
    }
}

suspend fun <T> updateOfferSetter(
    handleOffers: Boolean,
    offers: List<OfferObject>?,
    bogoAvailable: (T) -> Boolean,
    upc: String,
    offersSetter: (T, ArrayList<OfferObject>) -> Unit,
    checkForDisplayFlag: Boolean = false,
    it: T
): Boolean {
    val offersDBManager = OffersDBManager()
    if (!handleOffers) return false
    val isBOGOGroup = bogoAvailable(it)
    val newOffers = offersDBManager.getOffersDetailsSuspend(
        upc = upc,
        isBogoOffer = isBOGOGroup,
        promoTextFromProduct = (it as? ProductModel)?.promoText,
        promoDescriptionFromProduct = (it as? ProductModel)?.promoDescription,
        checkForDisplayFlag = checkForDisplayFlag
    ) as ArrayList<OfferObject>
    var updated = false
    // New offers are applied only over a non-empty current list; null or empty offers always
    // return false.
    if (!offers.isNullOrEmpty()) {
        // Example: current [A, B] and new [A] make no change, while current [A] and new [A, C]
        // replace the list.
        if (!offers.containsAll(newOffers)) {
            offersSetter(it, newOffers)
            updated = true
        }
    }
    return updated
}

fun <T> updateSelectedWeightSetter(
    id: String?,
    selectedWeight: Float?,
    selectedWeightSetter: (T, Float?) -> Unit,
    it: T
): Boolean {
    // A null weight differs from any stored cart weight, so it is always overwritten.
    return if (selectedWeight != Settings.getCartWeightByProductId(id)) {
        selectedWeightSetter(it, Settings.getCartWeightByProductId(id))
        true
    } else
        false
}

fun <T> updateQuantitySetter(
    id: String?,
    quantity: Float?,
    quantitySetter: (T, Float) -> Unit,
    it: T
): Boolean {
    val isForMkp = (it as? ProductModel)?.isForMarketPlace ?: false || (it as? ProductModel)?.isMkpItem ?: false
    val isForWpg = (it as? ProductModel)?.isForWine ?: false
    val isForMto = (it as? ProductModel)?.isMadeToOrderProduct ?: false
    val sellerId = (it as? ProductModel)?.seller?.sellerId
    // Marketplace takes priority over wine, and wine over made-to-order; anything else, including
    // non-ProductModel items, uses the general cart quantity.
    if (isForMkp) {
        val cartQtyForMKPByProductId = Settings.getCartQtyForMKPByProductId(id, sellerId)
        return if (quantity == cartQtyForMKPByProductId.toFloat()) false else {
            quantitySetter(it, Settings.getCartQtyForMKPByProductId(id, sellerId).toFloat())
            true
        }
    } else if (isForWpg) {
        val cartQtyForWineByProductId = Settings.getCartQtyForWineByProductId(id)
        return if (quantity == cartQtyForWineByProductId.toFloat()) false else {
            quantitySetter(it, Settings.getCartQtyForWineByProductId(id).toFloat())
            true
        }
    } else if (isForMto) {
        // Made-to-order items always reset to 0 and always report a change.
        quantitySetter(it, 0F)
        return true
    } else {
        val cartQtyByProductId = Settings.getCartQtyByProductId(id)
        return if (quantity == cartQtyByProductId.toFloat()) false else {
            quantitySetter(it, Settings.getCartQtyByProductId(id).toFloat())
            true
        }
    }
}

fun <T> updateMaxQtySetter(
    id: String?,
    maxQty: Int?,
    maxQtySetter: (T, Int) -> Unit,
    it: T,
    maxPurchaseQty: Int?
): Boolean {
    var updated = false
    val isForMkp = (it as? ProductModel)?.isForMarketPlace ?: false || (it as? ProductModel)?.isMkpItem ?: false
    val isForWpg = (it as? ProductModel)?.isForWine ?: false
    val isForMto = (it as? ProductModel)?.isMadeToOrderProduct ?: false
    val sellerId = (it as? ProductModel)?.seller?.sellerId
    // These checks are independent, so a product with several flags can be set more than once, and
    // the last match wins.
    if (isForMkp) {
        val maxQtyForMKPByProductId = Settings.getMaxQtyForMKPByProductId(id, sellerId)
        // A null maxQty always triggers the setter.
        if (maxQty == null || maxQty != maxQtyForMKPByProductId) {
            maxQtySetter(it, Settings.getMaxQtyForMKPByProductId(id, sellerId))
            updated = true
        }
    }
    if (isForWpg) {
        val maxQtyForWineByProductId = Settings.getMaxQtyForWineByProductId(id)
        if (maxQty == null || maxQty != maxQtyForWineByProductId) {
            maxQtySetter(it, Settings.getMaxQtyForWineByProductId(id))
            updated = true
        }
    }
    if (isForMto) {
        val maxQtyForMto = maxQtyForMtoProduct(id.toString(), maxPurchaseQty)
        if (maxQty == null || maxQty != maxQtyForMto) {
            maxQtySetter(it, maxQtyForMtoProduct(id.toString(), maxPurchaseQty))
            updated = true
        }
    }
    return updated
}

fun RecyclerView.LayoutManager.getFirstVisibleAndLastVisiblePos(): Pair<Int, Int> {
    val itemCount = itemCount
    val firstVisibleItemPosition = firstVisibleItemPosition()
    var lastVisibleItemPosition = lastVisibleItemPosition()
    if (lastVisibleItemPosition != RecyclerView.NO_POSITION && itemCount > 0) {
        val totalItems = itemCount
        // Adding the remainder makes the end position equal itemCount, e.g. last 5 of 20 items
        // becomes 20, one past the final index.
        val remaining = totalItems - lastVisibleItemPosition
        lastVisibleItemPosition += remaining // Add remaining to exceed limit
    }
    return Pair(firstVisibleItemPosition, lastVisibleItemPosition)
}

fun ArrayList<ProductModel>.containsAllIds(listProducts: List<ProductModel>): Boolean {
    // An empty listProducts returns true; each lookup scans this whole list.
    for (listProduct in listProducts) {
        var isIdFound = false
        for (product in this) {
            if (product.id == listProduct.id) {
                isIdFound = true
                break
            }
        }
        if (!isIdFound) {
            return false // Short-circuit and stop the loop if "id" is not found in this list
        }
    }
    return true // All "id" exist in this list
}

fun <T> List<T>.copy(): List<T> {
    // Shallow copy: the new list holds the same item references.
    val copiedList = ArrayList<T>()
    for (item in this) {
        copiedList.add(item)
    }
    return copiedList
}

/**
 * Get navigation result from the previous screen.
 * If no result is set, provides null for the provided [key]
 */
fun <T> Fragment.getNavigationResultLiveData(key: String = ""): MutableLiveData<T>? {
    // Reads the result that the next screen wrote to this entry via setNavigationResult; null when
    // there is no current entry.
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
}


/**
 * Set result in the saved state of the previous back stack entry
 */
fun <T> Fragment.setNavigationResult(result: T, key: String = ""){
    // Writes to the previous entry so the screen below receives it after this one is popped.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}
