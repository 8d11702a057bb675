/*
 * Builds the one row model for the marketplace global-search seller result, shown by default with
 * the global search result layout. The companion holds mutable search state (count, sellers,
 * query, products) shared by every caller. Callers must set that state before calling getData,
 * which copies it into a new instance and derives the count, shipping and announce texts from it.
 */
package com.gg.uma.feature.marketplace.uimodel

import android.text.SpannableStringBuilder

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings

data class SellerGlobalSearchUiModel(
    val sellerName: SpannableStringBuilder = getSpannableString(),
    val image: String = "global_seller_icon",
    val sellers: List<GlobalSellerUiModel>?,
    val findMoreText: SpannableStringBuilder = findMoreSpannableString(),
    val shippingText: SpannableStringBuilder,
    val searchCountText: String,
    val products: List<ProductModel>?,
    val announceButton: String,
    override var uiType: Int = R.layout.viewholder_mkp_global_search_result,
    val searchQuery:String = ""
) : BaseUiModel {
    companion object {
        // Latest search state used to build the seller search result
        var numProductsFound: Int? = null
        var sellers: List<GlobalSellerUiModel>? = null
        var searchQuery:String = ""
        var products: List<ProductModel>? = null
        /**
         * Reads the companion fields when called, so values set later do not change a model
         * already built; seller name, image and find-more text keep their defaults.
         */
        fun getData(): SellerGlobalSearchUiModel {
            return SellerGlobalSearchUiModel(
                sellers =sellers,
                searchQuery = searchQuery,
                shippingText = shippingSpannableString(),
                announceButton = announceButtonForSearch(),
                searchCountText = getSearchCountText(),
                products =  products
            )
        }

        /**
         * A null count gives a null string, which becomes "0" inside let; for example, a count of
         * 12 with query "milk" passes "12" and "milk" into the format string from the app context.
         */
        private fun getSearchCountText() = numProductsFound?.toString().let {
            Settings.GetSingltone().appContext.getString(
                R.string.marketplace_search_result_text,
                it ?: "0",searchQuery
            )
        }

        private fun announceButtonForSearch(): String {
            // Uses the same count text with " button " appended, so it shows the same count and
            // query as searchCountText.
            return getSearchCountText() + " button "
        }
    }
}
