/*
 * Keeps product-detail state in a singleton shared by all callers: the last product response, a
 * redesign flag and an out-of-stock flag. Callers set these before asking the object questions.
 * The wine and marketplace checks read only the first catalog doc of pdpResponse. The toolbar
 * method turns the selected delivery type into a title, a subtitle and a text-colour resource, and
 * it takes the stock wording from setTxtColorOOP when ismState is not true.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

object PdpDataHelper {

    /**
     * The list is built once, so actionItems returns this same list on every access.
     */
    private val actionsItemList: List<PDPActionItem> = listOf(
        PDPActionItem.Search(R.drawable.search_outlined_16),
        PDPActionItem.Cart(R.drawable.cart_outlined_16)
    )

    val actionItems: List<PDPActionItem>
        get() = actionsItemList

    var pdpResponse: ProductDetailResponseV2? = null

    var shouldShowRedesignPdp: Boolean = false

    var isItemOutOfStock: Boolean = false

    fun isWineProduct(): Boolean {
        val response =  pdpResponse
        val isWineProduct:String? =
            response?.catalog?.response?.docs?.firstOrNull()?.wineEligible
        // The match on "WE" is exact and case-sensitive. A null response, an empty docs list or a
        // missing field gives false.
        if (isWineProduct?.equals("WE", ignoreCase = false) == true) {
            return true
        }
        return false
    }

    fun isMkpProduct(): Boolean {
        val response =  pdpResponse
        val isMkpProduct:String? =
            response?.catalog?.response?.docs?.firstOrNull()?.isMarketplaceItem

        // Kotlin's nullable equals returns false for a null receiver, so a missing response or
        // field gives false. The match on "Y" is case-sensitive.
        if (isMkpProduct.equals("Y", ignoreCase = false)) {
            return true
        }
        return false
    }

    fun getFeaturedData(featuredProducts: SnapshotStateList<ProductModel>): FeaturedProductUiModel {
        return FeaturedProductUiModel(featuredProducts)
    }

    fun getRelatedData(relatedProducts: SnapshotStateList<ProductModel>): RelatedProductUiModel {
        return RelatedProductUiModel(relatedProducts)
    }

    fun configureToolbarBasedOnDeliveryType(
        aisleInfo: String,
        deliveryTypePreferences: DeliveryTypePreferences,
        userPreferences: UserPreferences,
    ): Triple<String, String, Int> {

        var mtitle = ""
        var subTitle = ""
        // -1 stays the colour whenever no stock colour applies. That covers type 3, types 2 and 6
        // when ismState is true, and any other type, which also leaves both strings empty.
        var colorRes = -1
        val resourceFile = Settings.GetSingltone().getAppContext().getResources()
        val selectedDeliveryType = deliveryTypePreferences.getSelectedDeliveryPreferenceType()
        val storeName = deliveryTypePreferences.getStoreAddressForPDP()
        val homeZipcode = deliveryTypePreferences.getHomeAddressZipCode()

        when (selectedDeliveryType) {
            2 -> {
                mtitle = resourceFile.getString(R.string.delivery_to, homeZipcode)
                // Only an explicit true shows aisle info. False or null shows the stock status
                // instead.
                if (userPreferences.ismState == true) {
                    // An empty aisleInfo falls back to the ask-associate string.
                    subTitle = aisleInfo.ifEmpty { resourceFile.getString(R.string.ask_associate) }
                } else {
                    setTxtColorOOP().apply {
                        subTitle = first
                        colorRes = second
                    }
                }
            }

            3 -> {
                // A null store name gives an empty title.
                mtitle = storeName?.let { truncateLengthyStoreName(it) } ?: ""
                subTitle = aisleInfo.ifEmpty { resourceFile.getString(R.string.ask_associate) }
            }

            6 -> {
                mtitle = storeName?.let { truncateLengthyStoreName(it) } ?: ""
                if (userPreferences.ismState == true) {
                    subTitle = aisleInfo.ifEmpty { resourceFile.getString(R.string.ask_associate) }
                } else {
                    setTxtColorOOP().apply {
                        subTitle = first
                        colorRes = second
                    }
                }
            }
        }

        return Triple(mtitle, subTitle, colorRes)
    }

    fun truncateLengthyStoreName(mtitle: String): String {
        // For example, a 30-character name becomes its first 24 characters plus "...", 27
        // characters in all. A name of exactly 24 characters is kept as it is.
        return if (mtitle.length > 24) {
            "${mtitle.take(24)}..."
        } else {
            mtitle
        }
    }

    private fun setTxtColorOOP(): Pair<String, Int> {

        var colorRes = 0
        val resourceFile = Settings.GetSingltone().getAppContext().getResources()
        // The wording and the colour are picked together from isItemOutOfStock, so that flag must
        // be set before the toolbar is configured.
        val subtitle = if (isItemOutOfStock) {
            colorRes = R.color.out_of_stock_text_color
            Settings.GetSingltone().getAppContext().getResources()
                .getString(R.string.out_of_stock_product)
        } else {
            colorRes = R.color.in_stock_text_color
            Settings.GetSingltone().getAppContext().getResources().getString(R.string.in_stock)
        }
        return Pair(subtitle, colorRes)
    }
}
