/*
 * Wraps an offer under a deal id and collects the products eligible for it. Two instances count as
 * equal when their deal ids match, so sets and maps treat them as one deal. The clipped state
 * reads a local override first and falls back to the offer's isClipped.
 */
package com.gg.uma.feature.wayfinder.locationbaseddeals.data

import com.dornerel.mcommerce.android.model.OfferObject

class LocationBasedDeal(val dealId: String, val offerObject: OfferObject) {
    private var isDealClipped: Boolean? = null

    fun isDealClipped(): Boolean? {
        return isDealClipped ?: offerObject.isClipped
    }
    private val products = mutableListOf<LBDProduct>()

    /**
     * Stamps the given deal id onto the product before storing it; adding the same product twice
     * keeps both entries.
     */
    fun addProduct(product: LBDProduct, dealId: String) {
        product.dealId = dealId
        products.add(product)
    }

    // Deals are equal when their deal ids match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocationBasedDeal
        return dealId == other.dealId
    }

    override fun hashCode(): Int {
        return dealId.hashCode()
    }

    /**
     * Returns the backing mutable list typed as List, without copying it, so later addProduct
     * calls show through.
     */
    val eligibleProducts: List<LBDProduct>
        get() = products

    fun setDealClipped(dealClipped: Boolean?) {
        isDealClipped = dealClipped
    }
}
