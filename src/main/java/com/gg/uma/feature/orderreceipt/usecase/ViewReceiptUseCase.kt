/*
 * Declares the use-case contract for loading an order's receipt bytes.
 */
package com.gg.uma.feature.orderreceipt.usecase

import com.dornerel.mcommerce.android.repository.DataWrapper

interface ViewReceiptUseCase {
    suspend fun getOrderDetailsViewReceipt(orderId: String?, storeId: String?): DataWrapper<ByteArray>
}
