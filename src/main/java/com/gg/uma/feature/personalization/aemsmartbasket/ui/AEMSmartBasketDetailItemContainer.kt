/*
 * Shows smart basket detail items in a full-width lazy column fed by a StateFlow and recomposes
 * whenever the flow emits. Each item receives its index and the shared click callback.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.coroutines.flow.StateFlow

@Composable
fun AEMSmartBasketDetailItemContainer(
    onClick: (clickType: SmartBasketClickType, productModel: ProductModel, position: Int) -> Unit,
    productList: StateFlow<List<ProductModel?>>
) {
    val productData by productList.collectAsState()
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Nulls are removed before indexing, so the index counts only non-null items: for [a,
        // null, b], b gets 1.
        itemsIndexed(productData.filterNotNull()) { lastPosition, item ->
            AEMSmartBasketDetailItem(item, lastPosition, onClick)
        }
    }
}
