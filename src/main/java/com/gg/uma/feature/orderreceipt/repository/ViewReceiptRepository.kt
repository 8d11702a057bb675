/*
 * Declares the suspend contract for fetching an order's receipt bytes, wrapped with a status.
 */
package com.gg.uma.feature.orderreceipt.repository

import com.dornerel.mcommerce.android.repository.DataWrapper

interface ViewReceiptRepository {
    suspend fun getOrderDetailsViewReceipt(orderNumber: String?, storeId: String?): DataWrapper<ByteArray>
}
