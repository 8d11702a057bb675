/*
 * Implements the receipt use case by passing the order and store ids straight to the injected
 * repository and returning its DataWrapper unchanged.
 */
package com.gg.uma.feature.orderreceipt.usecase

import com.gg.uma.feature.orderreceipt.repository.ViewReceiptRepository
import com.dornerel.mcommerce.android.repository.DataWrapper

class ViewReceiptUseCaseImpl(
    private val viewReceiptRepository: ViewReceiptRepository
) : ViewReceiptUseCase {

    override suspend fun getOrderDetailsViewReceipt(orderId: String?, storeId: String?): DataWrapper<ByteArray> {
        return viewReceiptRepository.getOrderDetailsViewReceipt(orderId, storeId)
    }
}
