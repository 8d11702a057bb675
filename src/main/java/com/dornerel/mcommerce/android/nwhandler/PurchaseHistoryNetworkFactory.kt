/*
 * Creates purchase-history network handlers, each given the delegate returned by getDelegate().
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.orderdetail.handler.HandleInStorePurchaseDetails
import com.gg.uma.feature.orderhistory.handler.HandleInStorePurchaseHistory
import com.gg.uma.feature.orderhistory.handler.HandleLatestReceiptTimestamp

class PurchaseHistoryNetworkFactory: BaseFactory<PurchaseHistoryNetworkFactory>() {
    fun fetchInStorePurchaseHistoryData(clubCard: String) = HandleInStorePurchaseHistory(getDelegate(), clubCard)
    fun requestLatestReceipt() = HandleLatestReceiptTimestamp(getDelegate())
    /**
     * The handler receives id before clubCard, unlike this method's own parameter order.
     */
    fun fetchInStorePurchaseDetails(clubCard: String, id: String, hhID: String) = HandleInStorePurchaseDetails(getDelegate(), id, clubCard, hhID)
}
