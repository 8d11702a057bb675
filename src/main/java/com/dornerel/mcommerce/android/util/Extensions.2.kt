package com.dornerel.mcommerce.android.util

import androidx.core.net.toUri
import com.gg.uma.feature.mylist.adapter.MyListToCartAdapter
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.maxQtyForMtoProduct
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MyListToCartAdapter.refreshList(
    withOffers: Boolean = true,
    updateQuantity: Boolean = false
) {
    refreshProducts(
        itemList.filterIsInstance<ProductModel>(),
        idResolver = { product -> product.productId },
        quantityResolver = { product -> product.qty.toFloat() },
        quantitySetter = { product, qty ->
            if (updateQuantity) product.qty = qty.toInt()
        },
        upcResolver = { product -> product.upc },
        offersResolver = { product -> product.offers },
        offersSetter = { product, offers -> product.setOffers(offers) },
        handleOffers = { product ->
            (withOffers && !(product.price == 0.0))
        },
        bogoAvailable = { product -> product.bogoDisplay },
        notifier = { product -> this.notifyItemChanged(itemList.indexOf(product)) },
        selectedWeightResolver = { product -> product.selectedWeight },
        selectedWeightSetter = { product, weight ->
            if (updateQuantity) product.selectedWeight = weight
        },
        maxQtyResolver = { product -> product.maxQty },
        maxQtySetter = { product, maxQty -> product.maxQty = maxQty }
    )
}

private fun <T> refreshProducts(
    products: List<T>?,
    idResolver: (T) -> String,
    quantityResolver: (T) -> Float,
    quantitySetter: (T, Float) -> Unit,
    upcResolver: (T) -> String?,
    offersResolver: (T) -> List<OfferObject>?,
    offersSetter: (T, ArrayList<OfferObject>?) -> Unit,
    handleOffers: (T) -> Boolean,
    bogoAvailable: (T) -> Boolean,
    notifier: (T) -> Unit,
    selectedWeightResolver: (T) -> Float,
    selectedWeightSetter: (T, Float) -> Unit,
    checkForDisplayFlag: Boolean = false,
    maxQtyResolver: (T) -> Int?,
    maxQtySetter: (T, Int) -> Unit
) {

    val productsVLink = ArrayList<T>()
    val offersDBManager = OffersDBManager()

    products?.forEach { product ->
        val selectedWeight = selectedWeightResolver(product)
        val qty = quantityResolver(product)
        val productId = idResolver(product)
        // Items that are not ProductModel get every flag as false, so they use the plain cart
        // quantity.
        val productModel = product as? ProductModel?
        val isMarketPlace = productModel?.isForMarketPlace == true || productModel?.isMkpItem == true
        val wineItem = productModel?.isForWine ?: false
        val isMadeToOrder = productModel?.isMadeToOrderProduct ?: false
        val maxPurchaseQty = productModel?.maxPurchaseQty
        val sellerId = productModel?.seller?.sellerId
        val maxQty = maxQtyResolver(product)
        var updated = false

        // This is an exact float comparison, so any difference from the stored weight updates the
        // item.
        if (selectedWeight != Settings.getCartWeightByProductId(productId)) {
            selectedWeightSetter(product, Settings.getCartWeightByProductId(productId))
            updated = true
        }
        //to refresh the quantity
        when {
            // The first matching flag wins for quantity, so a marketplace item that is also wine
            // or made-to-order uses the marketplace cart quantity.
            isMarketPlace -> {
                if (qty != Settings.getCartQtyForMKPByProductId(productId, sellerId).toFloat()) {
                    quantitySetter(
                        product,
                        Settings.getCartQtyForMKPByProductId(productId, sellerId).toFloat()
                    )
                    updated = true
                }
            }

            wineItem -> {
                if (qty != Settings.getCartQtyForWineByProductId(productId).toFloat()) {
                    quantitySetter(product, Settings.getCartQtyForWineByProductId(productId).toFloat())
                    updated = true
                }
            }
            isMadeToOrder -> {
                // Made-to-order items are always reset to zero and always marked as updated, so
                // they are re-notified on every refresh even when the setter ignores the value.
                quantitySetter(product, 0.0f)
                updated = true
            }
            else -> {
                if (qty != Settings.getCartQtyByProductId(productId).toFloat()) {
                    quantitySetter(product, Settings.getCartQtyByProductId(productId).toFloat())
                    updated = true
                }
            }
        }

        //to refresh the maxQty
        if (isMarketPlace) {
            val maxQtyToPurchase = Settings.getMaxQtyForMKPByProductId(productId, sellerId)
            // A null max quantity always counts as changed, so it is filled in on the first
            // refresh.
            if (maxQty == null || maxQty != maxQtyToPurchase) {
                maxQtySetter(product, Settings.getMaxQtyForMKPByProductId(productId, sellerId))
                updated = true
            }
        }

        //to refresh the max qty
        if (wineItem) {
            val maxQtyToPurchase = Settings.getMaxQtyForWineByProductId(productId)
            if (maxQty == null || maxQty != maxQtyToPurchase) {
                maxQtySetter(product, Settings.getMaxQtyForWineByProductId(productId))
                updated = true
            }
        }

        if (isMadeToOrder) {
            val maxQtyToPurchase = maxQtyForMtoProduct(productId.toString(), maxPurchaseQty)
            if (maxQty == null || maxQty != maxQtyToPurchase) {
                maxQtySetter(product, maxQtyForMtoProduct(productId.toString(), maxPurchaseQty))
                updated = true
            }
        }

        if (updated) {
            notifier(product)
        }
    }

    // Offers are loaded in the background; changed items are notified on the main thread
    CoroutineScope(Dispatchers.IO).launch {
        products?.forEach { product ->
            var adPos = -1
            val upc = upcResolver(product)
            val offers = offersResolver(product)
            var offerListFromDb: ArrayList<OfferObject>? = null
            val isVisible = handleOffers(product)
            if (isVisible) {
                offerListFromDb = offersDBManager.getOffersDetailsSuspend(
                    upc, bogoAvailable(product),
                    (product as? ProductModel)?.promoText, (product as? ProductModel)?.promoDescription,
                    checkForDisplayFlag
                )
                // Offers are replaced only when the product already holds an offers list; a null
                // list stays null and the product is not notified.
                if (offers != null){
                    offersSetter(product, offerListFromDb)
                    adPos = 1
                }
            }
            if (adPos != -1) {
                productsVLink.add(product)
            }
        }
        withContext(Dispatchers.Main) {
            productsVLink.forEach {
                notifier(it)
            }
        }
    }
}

/**
 * Returns true when an offer in the first list is missing from the second or has a different
 * status; offers found only in the second list are ignored.
 */
private fun checkIfAnyOfferIsChanged(
    firstList: List<OfferObject>,
    secondList: List<OfferObject>
): Boolean {
    firstList.forEach { offers ->
        val matchingOffer = secondList.find { offers.id == it.id } ?: return true
        if (offers.status != matchingOffer.status) {
            return true
        }
    }
    return false
}

fun BaseFragment.getExperiences(
    callback: (contentExperiences: Map<String, ContentExperience>) -> Unit,
    vararg pageNames: String
) {
    // viewLifecycleOwner throws while there is no view, so this returns before observing.
    if (view == null) return
    (activity as? MainActivity)?.viewModel?.getMessageExperiences(*pageNames)
        ?.observe(viewLifecycleOwner) { message ->
            callback(message)
        }
}

fun String.getParametersFromUrl(): Map<String, String> {
    return this.toUri().getParametersFromUrl()
}
