/*
 * Copies one product from an edit-order cart response into lookup maps that the caller owns and
 * passes in, so the same maps fill up as it is applied to each product; every map is keyed by
 * product id except the UPC map, which is keyed by UPC.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Update HashMaps using product from edit order cart response
 */
internal class EditOrderCartProductUpdater(
    private val productIds: HashMap<String, String>,
    private val productMaxQty: HashMap<String, Int>,
    private val productMaxWeight: HashMap<String, Float>,
    private val productWeights: HashMap<String, Float>,
    private val productPrices: HashMap<String, Double>,
    private val productUpcs: HashMap<String, String>
) : (ProductModel) -> Unit {

    override fun invoke(product: ProductModel) {
        // A product without an id skips every id-keyed map, and a repeated id overwrites the
        // values stored for it earlier.
        product.id?.let { productId ->
            productIds[productId] = product.qty.toString()
            productMaxQty[productId] = product.maxQty

            // Display type 3 carries weight values
            if (product.displayType == 3) {
                productMaxWeight[productId] = product.maxWeight
                productWeights[productId] = product.selectedWeight
            }
            // Prices are only recorded while this feature flag is on, so the price map can stay
            // empty.
            if (UtilFeatureFlagRetriever.isOrderAmendsPhaseOneEnabled()) {
                productPrices[productId] = product.price
            }
        }
        // Quantity is stored as text, for example qty 2 becomes "2", under the UPC.
        product.upc?.let { upc ->
            productUpcs[upc] = product.qty.toString()
        }
    }
}
