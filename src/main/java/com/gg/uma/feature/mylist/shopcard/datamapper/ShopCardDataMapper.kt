/*
 * Contract for turning a purchase history count into shop card text.
 */
package com.gg.uma.feature.mylist.shopcard.datamapper

import com.gg.uma.feature.mylist.shopcard.model.ShopCardUiModel

interface ShopCardDataMapper {
    fun mapToShopCardUiModel(purchaseHistoryCount: Int): ShopCardUiModel
}
