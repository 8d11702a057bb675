/*
 * Refreshes the state of products whose ids are listed, in either a caller-supplied list or the
 * search view model's list. Each changed position is reported through a
 * SellerSearchNotifyListener.
 */
package com.gg.uma.feature.marketplace.ui

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import kotlinx.coroutines.CoroutineScope

class SellerSearchRefreshTask(
    private val fragment: SellerSearchFragment,
    private val refreshIdList: List<String>,
    private val listToUpdate: List<ProductModel>? = null,
    private val onNotify: ((notifyPos: Int, notifyModel: ProductModel) -> Unit)? = null,
) {

    fun refresh(scope: CoroutineScope) {
        // Nothing runs when there are no ids or the search list is empty, even if listToUpdate was
        // given.
        if (refreshIdList.isNotEmpty() && fragment.sellerSearchViewModel._searchProductStateList.isNotEmpty()) {
            refreshHorizontalProductListState(
                products = listToUpdate?.toMutableList() ?: fragment.sellerSearchViewModel._searchProductStateList,
                refreshIdList = refreshIdList,
                notifier = SellerSearchNotifyListener(fragment, onNotify, scope)
            )
        }
    }
}
