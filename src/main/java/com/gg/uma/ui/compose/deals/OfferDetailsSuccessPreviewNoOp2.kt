/*
 * Second no-argument callback with an empty body; calling it does nothing.
 */
package com.gg.uma.ui.compose.deals

private val OfferDetailsSuccessPreviewNoOp2: () -> Unit = {}
