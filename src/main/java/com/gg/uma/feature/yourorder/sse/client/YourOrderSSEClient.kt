package com.gg.uma.feature.yourorder.sse.client

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.gg.uma.feature.itemdetails.handler.OSOSHandlerBase
import com.gg.uma.feature.yourorder.sse.SSEHandler
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.launchdarkly.eventsource.ConnectionErrorHandler
import com.launchdarkly.eventsource.EventHandler
import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.eventsource.MessageEvent
import okhttp3.Headers
import java.net.URI

private const val STREAM_END_POINT = "/onlineshopprogress/api/v1/shoppingupdates/uma/stream"

/**
 * The live picking updates of one order, read as server-sent events from the order status service
 * (the stream that HandleCloseSSEConnection closes on the server side). The events go to the
 * SSEHandler given to initiateSSEClient; the stream is not reconnected here, the handler decides
 * what follows an error.
 */
class YourOrderSSEClient(private val orderNumber: String) {

    private var eventSource: EventSource? = null

    suspend fun initiateSSEClient(handler: SSEHandler) {
        val request = StreamRequest(orderNumber)
        // The token headers come from the request's preexecute, as for the service's other calls.
        request.preexecute()
        val headers = Headers.Builder().apply {
            request.getHeaders()
                // The stream asks for text/event-stream itself.
                .filterNot { it.first.equals("Accept", true) || it.first.equals("Content-Type", true) }
                .forEach { add(it.first, it.second) }
        }.build()
        eventSource = EventSource.Builder(StreamEventHandler(handler), URI.create(request.streamUrl()))
            .headers(headers)
            .connectionErrorHandler { ConnectionErrorHandler.Action.SHUTDOWN }
            .build()
            .also { it.start() }
    }

    fun disconnectSSE() {
        eventSource?.close()
        eventSource = null
    }

    /**
     * Closes this order's stream on the server side (HandleCloseSSEConnection); true when the
     * service confirmed the close.
     */
    suspend fun closeSSEConnection(): Boolean =
        OrderRepository().closeSSEConnection(orderNumber).status == DataWrapper.STATUS.SUCCESS

    /** Ends the local stream; a new one starts only through initiateSSEClient. */
    fun destroySSEClient() = disconnectSSE()

    private class StreamEventHandler(private val handler: SSEHandler) : EventHandler {
        override fun onOpen() = handler.onSSEConnectionOpen()

        override fun onClosed() = handler.onSSEConnectionClosed()

        override fun onMessage(event: String, messageEvent: MessageEvent?) =
            handler.onSSEEventReceived(event, messageEvent)

        override fun onComment(comment: String) = handler.onCommentReceived(comment)

        override fun onError(t: Throwable?) = handler.onErrorReceived(t)
    }

    /**
     * The stream's address and headers, built as for the service's other calls: authenticated,
     * with its subscription key.
     */
    private class StreamRequest(private val orderNumber: String) : OSOSHandlerBase<Any>(null) {
        init {
            setAuthenticationEnabled(true)
        }

        override fun getResponseType(): Class<Any> = Any::class.java

        override fun getEndPoint(): String = "$STREAM_END_POINT/$orderNumber"

        override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

        fun streamUrl(): String = requestUrl().toString()
    }
}
