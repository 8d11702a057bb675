/*
 * Builds the request that fetches reschedule details for one order and maps the reply to
 * RescheduleOrderDetails through the ErumsHandlerBase contract. The store id is used in three
 * places: the endpoint path, a query parameter and the value of the store id header. As a result,
 * all three always agree for a given instance.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails

/*
 * Gets ReSchedule order Information
 */

class HandleGetReScheduleOrderInfo(
    delegate: Delegate<RescheduleOrderDetails>?,
    private val version: String? = null,
    private val orderId: String,
    private val fulfillmentType: String? = null,
    private val storeId: String
) : ErumsHandlerBase<RescheduleOrderDetails>(delegate) {

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getEndPoint(): String {
        return "/orders/${storeId}/${orderId}/edits"
    }

    /**
     * Optional values are added only when non-null. For example, version "3", storeId "12" and no
     * fulfillmentType give [version=3, storeId=12].
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = mutableListOf<Pair<String, String>>()
        version?.let { versionID ->
            queryParams.add("version" to versionID)
        }
        queryParams.add("storeId" to storeId)
        fulfillmentType?.let {
            queryParams.add("fulfillmentType" to it)
        }
        return queryParams
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = ArrayList(super.getHeaders())
        // Replace the default store id header with this order's store
        for ((index, value) in headers.withIndex()) {
            // Only headers that the base class already supplied are rewritten here; if none match,
            // this loop adds no store id header.
            if (value.first == HDR.STORE_ID.toString()) {
                headers[index] = Pair(value.first, storeId)
            }
        }
        headers.add(Pair("clientId", "OMS-RESCHEDULED"))
        return headers
    }

    override fun getResponseType(): Class<RescheduleOrderDetails> {
        return RescheduleOrderDetails::class.java
    }

    override fun getService(): Int {
        return 2
    }
}
