/*
 * Turns content block items into row models for the v2 seller landing value-proposition list.
 * parseContentBlockList maps each item through parseContentBlock, then flags the final model with
 * setLastItem(true). Models made any other way keep a lastItem of false. Image paths are made
 * absolute here, and imgRes stays null.
 */
package com.gg.uma.feature.marketplace.uimodel

import android.webkit.URLUtil

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.model.ContentBlockListItem
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

class SellerLandingValuePropositionUiModelv2(
    val title: String?,
    val description: String?,
    val image: String?,
    val imgAltText: String?,

    private var lastItem: Boolean? = false,
    override var uiType: Int = R.layout.viewholder_value_proposition_item_seller_landing_v2,
    var imgRes: Int? = null
) : BaseUiModel {
    companion object {
        private fun parseContentBlock(contentBlock: ContentBlockListItem?): SellerLandingValuePropositionUiModelv2 {
            val title1 = contentBlock?.title
            val desc1 = contentBlock?.description
            // A full valid URL is kept as is, a null or empty path becomes "", and any other value
            // is treated as relative and prefixed with the banner host, so "a.png" becomes host +
            // "a.png".
            val img1 =
                if (URLUtil.isValidUrl(contentBlock?.img))
                    contentBlock?.img
                else if (contentBlock?.img.isNullOrEmpty()) ""
                else Settings.getBannerHostURL() + contentBlock?.img
            val imgAltText1 = contentBlock?.imgAltText
            return SellerLandingValuePropositionUiModelv2(
                title = title1, description = desc1, image = img1, imgAltText = imgAltText1
            )
        }


        fun parseContentBlockList(contentBlockList: List<ContentBlockListItem>?): List<SellerLandingValuePropositionUiModelv2>? {
            // A null list gives null, while an empty list gives an empty list with no item
            // flagged.
            contentBlockList ?: return null

            val dataList = contentBlockList.map {
                parseContentBlock(it)
            }
            val lastItem = dataList.lastOrNull()
            lastItem?.setLastItem(true)
            return dataList
        }
    }

    /**
     * Returns true only for the final element of a list built by parseContentBlockList, unless
     * setLastItem changes it later.
     */
    fun isLastItem(): Boolean? {
        return lastItem
    }

    fun setLastItem(lastItem: Boolean?) {
        this.lastItem = lastItem
    }


}
