package com.gg.uma.feature.yourorder.viewmodel

/**
 * No-op default callback for [YourOrderViewModel.disconnectSSE].
 */
internal object DisconnectSseNoOpCallback : () -> Unit {
  /**
   * Does nothing, so callers needing no completion signal can omit one.
   */
  override fun invoke() = Unit
}
