/*
 * Holds analytics fields for a product shown in a carousel or grid and derives two values from its
 * carousel section. One property tells whether the section is none of several app labels or the
 * literal "product-grid". The other maps the section to a placement name. Most fields are mutable,
 * so both values reflect the section when read.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

data class ProductModelForAnalytics(
    val pageImpressionId: String? = null,
    var carouselSection: String? = null,
    var pfm: String? = null,
    var pageName: String? = null,
    val agreementId: String? = null,
    val featuredProductId: String? = null,
    val departmentName: String? = null,
    var evar14: String? = null,
    var evar12: String? = null,
    var evar215: String? = null,
    var search: String? = null,
    var carouselType: String? = null,
    var rowSlotPosition: String? = null,
    var rowPosition: Int = 0,
    var isInDFTA: Boolean = false,
    var carouselTitle: String? = null,
    var pageType: String? = null,
    var placement: String? = null,
    var tabCarouselTitle: String? = null,
    var isAskAnythingCarousel: Boolean = false
) {

    val isAdobeRecs: Boolean
        get() {
            // The labels are read from app resources on every access, so they match the current
            // resource strings.
            val context = Settings.GetSingltone().appContext
            val myLastOrder = context.getString(R.string.label_my_last_order)
            val popularItems = context.getString(R.string.label_popular_items)
            val deals = context.getString(R.string.deals_text_home_screen)
            val relatedProducts = context.getString(R.string.related_products_title)
            val buyItAgain = context.getString(R.string.buy_it_again)

            val section = carouselSection
            // A null or empty section gives false. Only the related-products label is compared
            // ignoring case, so a section differing from another label only in case still gives
            // true.
            return (section != null && section.isNotEmpty()
                    && !section.equals(myLastOrder, ignoreCase = false)
                    && !section.equals(popularItems, ignoreCase = false)
                    && !section.equals(deals, ignoreCase = false)
                    && !section.equals(relatedProducts, ignoreCase = true)
                    && !section.equals("product-grid", ignoreCase = false)
                    && !section.equals(buyItAgain, ignoreCase = false))
        }

    val mediaPlacementSource: String
        get() {
            // Anything unmatched, including null or "customers also bought" in lower case, falls
            // back to "product-grid".
            return when {
                // Substring checks ignore case, so "Top Featured Items" gives "featured-items"
                // before the exact-match table.
                carouselSection != null && carouselSection!!.contains("featured items", true) -> "featured-items"
                carouselSection != null && carouselSection!!.contains("featured-items", true) -> "featured-items"
                else -> when (carouselSection) {
                    "spotlight-banner" -> "spotlight-banner"
                    "cross-sell-carousel" -> "cross-sell-carousel"
                    "video-grid" -> "video-grid"
                    "Customers also bought" -> "customers-also-bought"
                    else -> "product-grid"
                }
            }
        }
}
