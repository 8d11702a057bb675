/*
 * Chooses the shop card's title and description from the purchase history count and resolves them
 * to text with the given Context.
 */
package com.gg.uma.feature.mylist.shopcard.datamapper

import android.content.Context
import com.gg.uma.feature.mylist.shopcard.model.ShopCardUiModel
import com.dornerel.mcommerce.android.R

class AndroidShopCardDataMapper(private val context: Context) : ShopCardDataMapper {

    override fun mapToShopCardUiModel(purchaseHistoryCount: Int): ShopCardUiModel {
        // Only counts above zero pick the buy-it-again pair, so 3 gives buy_it_again; 0 or a
        // negative count picks the quick-add pair.
        val shopCardTitleResId = if (purchaseHistoryCount > 0) {
            R.string.buy_it_again
        } else {
            R.string.quick_add
        }

        val shopCardDescriptionResId = if (purchaseHistoryCount > 0) {
            R.string.buy_it_again_desc
        } else {
            R.string.quick_add_desc
        }
        return ShopCardUiModel(context.getString(shopCardTitleResId), context.getString(shopCardDescriptionResId))
    }
}
