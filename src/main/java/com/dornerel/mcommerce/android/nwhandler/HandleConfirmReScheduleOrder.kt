/*
 * Sends a V2 POST that moves an order into a new slot, putting the order and slot ids both in the
 * path and again as query parameters. Headers start from the base set, with the store-id header's
 * value replaced by this handler's storeId and a fixed client id added. The response is parsed as
 * RescheduleOrderDetails.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails

/**
 * Confirms moving an order into a new delivery slot.
 */
class HandleConfirmReScheduleOrder(
    delegate: Delegate<RescheduleOrderDetails>?,
    private val orderId: String,
    private val slotId: String,
    private val storeId: String,
) : ErumsHandlerBase<RescheduleOrderDetails>(delegate) {
    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getEndPoint(): String {
        return "/orders/reschedule/$orderId/$slotId"
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            this.add(Pair<String,String>("slotId", slotId))
            this.add(Pair<String,String>("orderId", orderId))
        }
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // ArrayList copies the base headers, so the in-place replacement below does not change the
        // list the base returned.
        val headerList = ArrayList(super.getHeaders())
        // Every entry named like the store-id header gets this storeId; if the base set has no
        // such entry, no store-id header is added.
        headerList.forEachIndexed { index, pair ->
            if (pair.first == HDR.STORE_ID.toString()) {
                headerList[index] = Pair(pair.first, storeId)
            }
        }
        // This client id is added on every call, whatever the other headers are.
        headerList.add(Pair("clientId","OMS-RESCHEDULED"))
        return headerList
    }

    override fun getResponseType(): Class<RescheduleOrderDetails> {
        return RescheduleOrderDetails::class.java
    }

    override fun getService(): Int {
        return 2
    }

}
