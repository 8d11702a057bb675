/*
 * Forwards server-sent event callbacks to the order view model. Opening clears the error flag and
 * the reconnection count. A close or an error goes to the model's error handling, and a shared
 * flag stops a close that comes after an error from being handled twice. Each message body is
 * parsed with Gson as either full order details or a smaller event, and a body that fails to parse
 * is dropped.
 */
package com.gg.uma.feature.yourorder.viewmodel

import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.yourorder.sse.SSEHandler
import com.gg.uma.feature.yourorder.sse.model.MessageEventData
import com.google.gson.Gson
import com.launchdarkly.eventsource.MessageEvent

class YourOrderSseHandler(private val viewModel: YourOrderViewModel) : SSEHandler {
  override fun onSSEConnectionOpen() {
    viewModel.sseErrorHandlingProcess = false
    logDebug("SSE_CONNECTION_LOGS", "sse onSSEConnectionOpened", true)
    viewModel.reconnectionAttempts = 0
  }

  override fun onSSEConnectionClosed() {
    // If error process has started already then not call handleError again as it is already handled and disconnected.
    if (!viewModel.sseErrorHandlingProcess) {
      logDebug("SSE_CONNECTION_LOGS", "sse onSSEConnectionClosed", true)
      viewModel.handleError()
    }
  }

  override fun onSSEEventReceived(
    event: String,
    messageEvent: MessageEvent?,
  ) {
    if (messageEvent != null) {
      try {
        messageEvent.data?.let {
          // The match ignores letter case, so any body that mentions ossClient is read as full
          // order details.
          if (it.contains("ossClient", true)) {
            val payload = Gson().fromJson(it, OrderDetailsObject::class.java)
            viewModel.handleFullPayload(payload)
          } else {
            val payload = Gson().fromJson(it, MessageEventData::class.java)
            viewModel.handleSSEEvent(payload)
          }
        }
      } catch (e: Exception) {
        // Malformed payloads are ignored
      }
    }
  }

  override fun onErrorReceived(t: Throwable?) {
    // Set first so a later close callback skips handleError.
    viewModel.sseErrorHandlingProcess = true
    logDebug("SSE_CONNECTION_LOGS", "sse onErrorReceived: ${t?.message}", true)
    viewModel.handleError(false)
  }

  override fun onCommentReceived(comment: String) {}
}
