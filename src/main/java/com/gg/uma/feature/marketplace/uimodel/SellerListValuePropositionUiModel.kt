/*
 * Builds value-proposition rows for the seller list from content blocks. Each image is resolved to
 * a full URL, and the final row is flagged so its view can be told apart.
 */
package com.gg.uma.feature.marketplace.uimodel

import android.webkit.URLUtil
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.model.ContentBlockListItem
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

class SellerListValuePropositionUiModel(
    val title:String?,
    val description:String?,
    val image:String?,
    val imgAltText:String?,
    var isLastItem:Boolean? = false,
    override var uiType: Int = R.layout.viewholder_sellerlist_value_propositiion_item,
    var imgRes:Int? = null
) : BaseUiModel {
    companion object {
        /**
         * A valid URL is kept as is, and a null or empty image becomes "". Anything else gets the
         * banner host prepended, so "promo.png" becomes getBannerHostURL() + "promo.png". imgRes
         * and isLastItem keep their defaults.
         */
        private fun parseContentBlock(contentBlockItem: ContentBlockListItem?): SellerListValuePropositionUiModel {
            return SellerListValuePropositionUiModel(
                title = contentBlockItem?.title,
                description = contentBlockItem?.description,
                image = if (URLUtil.isValidUrl(contentBlockItem?.img)) contentBlockItem?.img else if (contentBlockItem?.img.isNullOrEmpty()) "" else Settings.getBannerHostURL()+contentBlockItem?.img,
                imgAltText = contentBlockItem?.imgAltText,
            )
        }
        fun parseContentBlockList(contentBlockList: List<ContentBlockListItem>?): List<SellerListValuePropositionUiModel>? {
            return contentBlockList?.map { contentBlock ->
                parseContentBlock(contentBlock)
            }?.apply {
                // Only the last row is flagged, and an empty list flags nothing.
                lastOrNull()?.isLastItem = true
            }
        }
    }
}
