/*
 * No-argument callback with an empty body, so invoking it has no effect.
 */
package com.gg.uma.ui.compose.deals

private val OfferDetailsLoadingPreviewNoOp1: () -> Unit = {}
