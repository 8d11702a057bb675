package com.dornerel.mcommerce.android.util

import com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter
import com.dornerel.mcommerce.android.model.ProductModel

fun refreshHorizontalProductListState(
    products: List<ProductModel>,
    withOffers: Boolean = true,
    refreshIdList: List<String>? = null,
    isComposeProductCard: Boolean = false,
    notifier: ((index: Int, ProductModel) -> Unit)
) {
    refreshProductsWhenProductAdapterANRFixFFEnabled(
        products,
        { false },
        { false },
        { _, _ -> false },
        { false },
        { false },
        { _, _ -> false },
        // Only products with a price are refreshed with their offers
        { withOffers && it.price != 0.0 },
        { false },
        { product ->
            val index = products.indexOf(product)
            // indexOf returns -1 for a product not in products, so the notifier only gets real
            // positions; with duplicates it always gets the first match.
            if (index != -1) {
                notifier.invoke(index, product)
            }
        },
        { false },
        { _, _ -> false },
        false,
        { false },
        { _, _ -> false },
        -1,
        -1,
        null,
        isComposeProductCard,
        refreshIdList
    )
}

// With offers, returns the ids of the products that have offers and a price; otherwise the ids of [list].
fun List<ProductModel>?.getRefreshIdsListForComposeCard(
    list: List<ProductModel>?,
    refreshListWithOffers: Boolean
): List<String>? {
    // A null receiver gives null, not an empty list.
    val productList = this ?: return null
    if (refreshListWithOffers) {
        val refreshListIds = productList
            .filter {
                // Products with no offers or a zero price are left out.
                it.offers.isNotEmpty() && it.price != 0.0
            }
            .map {
                it.id
            }
        return refreshListIds
    }
    // Without offers the ids come from list, not the receiver; a null list gives null.
    return list?.map { it.id }
}

fun BuyItAgainProductsAdapter.refreshBuyItAgainAdapterListWithAnrFix(
    withOffers: Boolean = true,
    firstVisibleItemPos: Int? = -1,
    lastVisibleItemPos: Int? = -1
) {
    val products: List<ProductModel>? = this.productItems
    val shouldRefresh: List<String> = this.itemInListScreen()
    refreshProductsWhenProductAdapterANRFixFFEnabled(
        products,
        { false },
        { false },
        { _, _ -> false },
        { false },
        { false },
        { _, _ -> false },
        {
            withOffers && it.price != 0.0
        },
        { false },
        {
            val pos = this.productItems?.indexOf(it)
            // pos is -1 both when productItems is null and when the product is not found, and the
            // call is made either way.
            this.notifyItemChanged(pos ?: -1)
        },
        { false },
        { _, _ -> false },
        false,
        { false },
        { _, _ -> false },
        firstVisibleItemPos,
        lastVisibleItemPos,
        shouldRefresh
    )
}
