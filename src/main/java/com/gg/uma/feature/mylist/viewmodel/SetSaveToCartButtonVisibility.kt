/*
 * Enables the list-to-cart button when the list holds at least one in-stock actual product.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl

internal fun setSaveToCartButtonVisibility(listData: List<BaseUiModel>?, viewModel: MyListViewModel) {
    if (!listData.isNullOrEmpty()) {
        listData.forEach {
            if (it is MyProductListUiModel) {
                // Deli products with hasNecessaryCustomizations false are skipped, but a null
                // value is not false, so such rows still count.
                if (it.isDeliProduct && it.hasNecessaryCustomizations == false) return@forEach
                if (it.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue && !it.isItemOutOfStock) {
                    // Every qualifying row writes the same value: enabled unless the DEALS pill is
                    // selected. With no qualifying row, or a null or empty list, the flag keeps
                    // its previous value.
                    viewModel.enableListToCartButton = viewModel.itemSelectionType != MyListViewModel.PillsShowTypes.DEALS
                }
            }
        }
    }
}
