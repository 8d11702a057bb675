/*
 * Builds a purchase event that holds one required pixel request with the order values and the
 * caller's extra entries. It then enriches and sends the event on a background coroutine, so
 * trackPurchase returns before anything is sent.
 */
package com.zendevia.datatracking.internal.purchase

import com.zendevia.datatracking.PurchaseTracker
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.internal.enricher.general.GeneralEventEnricher
import com.zendevia.datatracking.internal.request.PixelTrackingRequest
import com.zendevia.datatracking.internal.sender.EventSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sends a purchase event with the order and the general event values.
 */
internal class DefaultPurchaseTracker(
    private val eventSender: EventSender,
    private val generalEventEnricher: GeneralEventEnricher,
) : PurchaseTracker {

    /**
     * Because of the SupervisorJob, one failed launch does not cancel the scope, and later
     * purchases still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun trackPurchase(
        orderId: String,
        value: Double?,
        currencyCode: String?,
        countryCode: String?,
        additionalInfo: Map<String, String>,
    ) {
        val event = TrackingEvent.VisitorEvent.TrackPurchaseEvent()
        // Setting required to true lets EventSender send this request even when the tracking level
        // admits only required requests.
        val request = PixelTrackingRequest(eventName = PURCHASE_EVENT, path = PURCHASE_PATH, required = true)
        request.addParameter("order_id", orderId)
        // A null value drops the key. For example, 19.99 becomes "19.99".
        request.addParameter("value", value?.toString())
        request.addParameter("currency", currencyCode)
        request.addParameter("country", countryCode)
        // Extra entries come after the fixed keys, so a "currency" entry replaces the currency
        // code. The enricher runs later, so its keys, such as "timestamp", overwrite matching
        // extra entries.
        additionalInfo.forEach { (key, info) -> request.addParameter(key, info) }
        event.requests.add(request)
        scope.launch {
            // Enriching comes before sending, so the general values are in the body.
            generalEventEnricher.enrich(event)
            eventSender.send(event)
        }
    }

    private companion object {
        const val PURCHASE_EVENT = "purchase"
        const val PURCHASE_PATH = "trk/purchase"
    }
}
