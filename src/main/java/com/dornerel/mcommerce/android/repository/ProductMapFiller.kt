/*
 * Works as a function over one product, so callers can pass an instance to forEach over cart
 * products and read the caller-owned maps afterward. A later product with the same key overwrites
 * the earlier entry. It also mutates each product by stamping the cart's category on it.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.SnsSubscription

/**
 * Populates the product ID/metadata maps from each cart product:
 * - the product's cart category from [cart]
 * - Product ID → qty, maxQty, maxWeight, selectedWeight
 * - MTO entry IDs
 * - UPC → qty
 * - SNS subscription
 */
internal class ProductMapFiller(
    private val cart: Cart,
    private val productIds: HashMap<String, String>,
    private val productMaxQty: HashMap<String, Int>,
    private val productMaxWeight: HashMap<String, Float>,
    private val productWeights: HashMap<String, Float>,
    private val mtoProductEntryId: HashMap<Int, HashMap<String, Int>>,
    private val productUpcs: HashMap<String, String>,
    private val snsSubProductIds: HashMap<String, SnsSubscription>
) : (ProductModel) -> Unit {

    override fun invoke(product: ProductModel) {
        product.id?.let {
            // Quantity is stored as text in this map, as it is in the UPC map.
            productIds[it] = product.qty.toString()
            productMaxQty[it] = product.maxQty
            productMaxWeight[it] = product.maxWeight
            productWeights[it] = product.selectedWeight
        }

        // Entries that GeoExt.isNull flags or that equal -1 are skipped. Each valid entry ID gets
        // a new one-item map, so a repeated entry ID keeps only the last product.
        product.entryId.takeIf { !GeoExt.isNull(it) && it != -1 }?.let {
            val items = hashMapOf(product.id.toString() to product.qty)
            mtoProductEntryId[it] = items
        }

        product.cartCategory = cart.cartCategory

        product.upc?.let { productUpcs[it] = product.qty.toString() }

        // Subscriptions are recorded only when the product has both an ID and a subscription.
        product.id?.let { id -> product.snsSub?.let { snsSubProductIds[id] = it } }
    }
}
