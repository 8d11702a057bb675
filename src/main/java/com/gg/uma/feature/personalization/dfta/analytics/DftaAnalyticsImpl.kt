/*
 * Keeps a running product count and price total for each carousel and reports them as a single
 * analytics entry. addProduct and removeProduct send a product to the first carousel whose
 * original title appears, ignoring case, in the product's AEM zone analytics. A product that
 * matches no carousel is ignored. generateProductCarouselTag reports the carousels with a positive
 * count and then swaps in fresh zeroed carousels, so each report covers only the changes since the
 * previous one.
 */
package com.gg.uma.feature.personalization.dfta.analytics

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.formatPrice

const val BUY_IT_AGAIN_CAROUSEL_TAG = "buy-it-again"
private const val RECOMMENDED_FOR_YOU = "recommended-for-you"
const val RECOMMEND_FOR_YOU_CAROUSEL_TAG = "recommend-for-you"

class DftaAnalyticsImpl: DftaAnalytics {
    /**
     * Replaced, not cleared, after each report, so every carousel restarts with zeroed counters.
     */
    private var listOfProductCarouselTag = getInitialTagListData()

    override fun addProduct(product: ProductModel) {
        getDftaProductCarouselByTitle(product)?.addProduct(product)
    }

    override fun removeProduct(product: ProductModel) {
        getDftaProductCarouselByTitle(product)?.removeProduct(product)
    }

    // Finds the first carousel whose original title appears in the product's AEM zone analytics.
    private fun getDftaProductCarouselByTitle(product: ProductModel): DftaProductCarouselAnalytics? {
        for (carouselTag in listOfProductCarouselTag) {
            // A missing smartProductModel or missing analytics becomes an empty string, which
            // contains neither title.
            val productAEMZoneAnalytic = product.smartProductModel?.aemZoneAnalytics.orEmpty()
            if(productAEMZoneAnalytic.contains(carouselTag.carouselOriginalTitle, true))
                return carouselTag
        }
        return null
    }

    private fun getInitialTagListData() = listOf(
        DftaProductCarouselAnalytics(BUY_IT_AGAIN_CAROUSEL_TAG, BUY_IT_AGAIN_CAROUSEL_TAG),
        DftaProductCarouselAnalytics(RECOMMENDED_FOR_YOU, RECOMMEND_FOR_YOU_CAROUSEL_TAG)
    )

    // Builds the tag from carousels that have products, then resets the counters.
    override fun generateProductCarouselTag(): HashMap<DataKeys, Any?> {
        // joinToString separates entries with ", " and uses each carousel's toString, so one
        // buy-it-again product gives "buy-it-again|1|" followed by the formatted total.
        val tagListText = listOfProductCarouselTag.filter { it.containsProduct() }.joinToString()
        listOfProductCarouselTag = getInitialTagListData()
        // Returns an empty map when no carousel has products, so the caller adds no key.
        return if(tagListText.isNotEmpty())
            hashMapOf(DataKeys.DFTA_PRODUCT_CAROUSEL to tagListText)
        else
            hashMapOf()
    }


    inner class DftaProductCarouselAnalytics(val carouselOriginalTitle: String = BUY_IT_AGAIN_CAROUSEL_TAG, val carouselTitle: String = BUY_IT_AGAIN_CAROUSEL_TAG) {
        /**
         * The report uses carouselTitle, so recommended-for-you matches are reported as
         * recommend-for-you.
         */
        override fun toString() = "$carouselTitle|${carouselProductCount}|${carouselTotalAmount.formatPrice()}"

        private var carouselProductCount = 0

        private var carouselTotalAmount: Double = 0.0

        fun addProduct(product: ProductModel){
            carouselProductCount++
            carouselTotalAmount+=product.price
        }

        fun removeProduct(product: ProductModel){
            // The count is not held at zero, so a remove with no earlier add makes it negative and
            // containsProduct then leaves the carousel out.
            carouselProductCount--
            carouselTotalAmount-=product.price
        }

        fun containsProduct() = carouselProductCount > 0
    }
}
