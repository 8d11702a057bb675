/*
 * Reports Buy It Again analytics: impressions of visible out-of-stock products, the Adobe page
 * state and a server-side page load event. checkImpressions reads the products from whichever of
 * two adapters the RecyclerView holds and walks the visible positions. It collects the ids of
 * products that qualify and marks them as tracked, so later scrolls don't report them again. All
 * the ids are then sent as one batched action through reportImpression. Sponsored carousel rows
 * run their own impression check.
 */
package com.gg.uma.feature.personalization.buyitagain.reportanalytics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.mylist.viewholder.SpaCarouselViewHolder
import com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter
import com.gg.uma.feature.personalization.buyitagain.adapter.DynamicBuyItAgainProductsAdapter
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * Tracking analytics for Buy It Again
 */
object BuyItAgainReportAnalytics {

    fun checkImpressions(recyclerView:RecyclerView) {
        // The adapter must be one of these two types; any other adapter makes the cast fail.
        val productItem: List<ProductModel> = if (recyclerView.adapter is DynamicBuyItAgainProductsAdapter) {
            (recyclerView.adapter as DynamicBuyItAgainProductsAdapter).productItems
        } else {
            (recyclerView.adapter as BuyItAgainProductsAdapter).productItems
        }
        // Prepare list of products for which impressions need to be tracked
        val biaImpressionList = arrayListOf<String>()

        (recyclerView.layoutManager as LinearLayoutManager?)?.let { linearLayoutManager ->
            val mLastFirstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition().takeIf { it >= 0 } ?: -1
            // Both positions become -1 when no item is visible.
            val mLastLastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition().takeIf { it >= 0 } ?: -1
            // Clamps the last position to the product list; for example, a last visible position
            // of 12 with 10 products gives 9.
            val maxPosition = if (mLastLastVisiblePosition >= productItem.size) productItem.size - 1 else mLastLastVisiblePosition
            // An empty product list gives maxPosition -1, so the loop is skipped.
            if (mLastFirstVisiblePosition != -1 && maxPosition != -1 && mLastFirstVisiblePosition <= maxPosition) {
                for (i in mLastFirstVisiblePosition..maxPosition) {
                    val viewHolder = recyclerView.findViewHolderForLayoutPosition(i)
                    // Non-null only when the flag is explicitly false, so products with a null
                    // flag or already-tracked products are left out.
                    val isImpressionsTracked = productItem.getOrNull(i)?.smartProductModel?.biaImpressionTracked?.takeIf { it == false }
                    // Case-insensitive comparison of the product's unavailability message with the
                    // app's out-of-stock string.
                    val isOutOfStockProduct = productItem[i].getUnavailabilityMessage().equals(Settings.GetSingltone().appContext.getString(R.string.out_of_stock_product), ignoreCase = true)
                    // Checks the row's view against the threshold 75 through
                    // ViewVisibilityChecker.
                    val satisfiedImpPctVisible = ViewVisibilityChecker.isVisible(linearLayoutManager.findViewByPosition(i), 75)
                    when (viewHolder) {
                        is ProductV2ViewHolder -> {
                            // A product is reported only when it is untracked, visible enough and
                            // out of stock.
                            if (isImpressionsTracked != null && satisfiedImpPctVisible && isOutOfStockProduct) {
                                biaImpressionList.add(productItem[i].id.toString()) // Report products for impressions
                                // The tracked flag is set only when the product has an id.
                                productItem[i].id?.let {
                                    productItem[i].smartProductModel?.biaImpressionTracked = true
                                }
                            }
                        }

                        is SpaCarouselViewHolder -> {
                            // Carousel rows track their own sponsored impressions once visible;
                            // other holder types are ignored.
                            if (satisfiedImpPctVisible) viewHolder.checkImpressionsTrackingForSponsoredProducts()
                        }
                    }
                }
            }
            // Called even when nothing qualified; reportImpression sends nothing for an empty
            // list.
            reportImpression(biaImpressionList)
        }
    }

    /**
     * Sends all collected ids in a single PRODUCT_IMPRESSIONS_BIA_OOS action.
     */
    private fun reportImpression(products:ArrayList<String>?) {
        if(!products.isNullOrEmpty()) {
            AnalyticsReporter.reportAction(
                AnalyticsAction.PRODUCT_IMPRESSIONS_BIA_OOS, hashMapOf(
                    DataKeys.PRODUCT to products
                )
            )
        }
    }

    fun trackState(deptName:String) {
        val pagePath = PagePath("shop","my-items","buy-it-again")
        // Adds the department as subsection3 only when it is non-empty, lowercased, so "Dairy"
        // becomes "dairy".
        if(deptName.isNotEmpty()) {
            pagePath.subsection3 = deptName.lowercase()
        }
        AdobeAnalytics.trackState(pagePath)
    }

    /**
     * Always reports the view-all page, whatever department is shown.
     */
    fun trackServerSidePageLoadEvent(){
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForPageLoadEvent(
                "my-items:buy-it-again:view-all",
                AnalyticsScreen.BIA_PAGE.adobeName
            )
        )
    }
}
