package com.gg.uma.feature.yourorder.viewmodel

import com.gg.uma.feature.yourorder.sse.client.YourOrderSSEClient

/**
 * Task that disconnects SSE from the viewmodel and optionally closes the backend connection.
 */
internal class DisconnectSseTask(
  private val client: YourOrderSSEClient,
  private val model: YourOrderViewModel,
  private val onDisconnected: () -> Unit,
  private val shouldCloseConnection: Boolean,
) {
  /**
   * Any exception stops the remaining steps silently, so later steps may not run.
   */
  suspend fun run() {
    try {
      client.disconnectSSE()
      model.sseClient = null
      onDisconnected()
      if (shouldCloseConnection) {
        // Runs only after the local client is cleared; without an order number the backend close
        // is skipped.
        model.getOrderDetailsResponse()?.ossClient?.orderNumber?.let { model.orderDetailsUseCase.closeSSEConnection(it) }
      }
    } catch (e: Exception) {
      // Failures while disconnecting are ignored
    }
  }
}
