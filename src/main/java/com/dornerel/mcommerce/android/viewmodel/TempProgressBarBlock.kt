/*
 * Posts to the temporary progress bar live data whether a quantity change is an increase, together
 * with the first request's item id and price.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.TempProgressBarModel

internal class TempProgressBarBlock(
    private val viewModel: MainActivityViewModel,
    private val productModelList: List<ProductModel>,
    private val position: Int,
    private val newQuantity: Int,
    private val productRequestList: List<ProductRequest>
) {
    operator fun invoke() {
        // The flag is true only when position is valid for productModelList and the stored qty is
        // below newQuantity: qty 2 to 3 gives true, and 3 to 3 gives false. A missing item id or
        // price becomes 0 or 0.0. productRequestList must hold at least one entry, because index 0
        // is read unconditionally.
        viewModel.temporalProgressBarEligibleItemLiveData.postValue(TempProgressBarModel(
            viewModel.isValidIndex(productModelList, position) && productModelList[position].qty < newQuantity,
            productRequestList[0].itemId?.toInt() ?: 0,
            productRequestList[0].price ?: 0.0
        ))
    }
}
