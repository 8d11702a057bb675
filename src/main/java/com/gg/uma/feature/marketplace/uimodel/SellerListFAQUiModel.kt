/*
 * Turns seller FAQ items into seller list FAQ row models. Each title and description has its
 * {BANNER} placeholder filled with the display name. parseContentBlockList then flags only the
 * final model with setLastItem(true).
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.model.SellerFAQListItem
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Utils

class SellerListFAQUiModel(
    val title: String?,
    val description: String?,
    private var lastItem: Boolean? = false,
    override var uiType: Int = R.layout.viewholder_sellerlist_faq_item
) : BaseUiModel {
    companion object {
        private fun parseContentBlock(sellerFAQ: SellerFAQListItem?): SellerListFAQUiModel {
            // Every {BANNER} is replaced with Utils.getDisplayName(), and a null title or
            // description stays null.
            val title1 = sellerFAQ?.title?.replace("{BANNER}",Utils.getDisplayName())
            val desc1 = sellerFAQ?.description?.replace("{BANNER}",Utils.getDisplayName())
            return SellerListFAQUiModel(
                title = title1, description = desc1
            )
        }

        fun parseContentBlockList(contentBlockList: List<SellerFAQListItem>?): List<SellerListFAQUiModel>? {
            // A null list gives null, while an empty list gives an empty list with nothing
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
     * Is false by default and true for the final row after parsing.
     */
    fun isLastItem(): Boolean? {
        return lastItem
    }

    fun setLastItem(lastItem: Boolean?) {
        this.lastItem = lastItem
    }


}
