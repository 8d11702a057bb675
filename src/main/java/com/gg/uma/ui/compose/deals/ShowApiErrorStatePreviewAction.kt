/*
 * No-argument action with an empty body; calling it changes no state.
 */
package com.gg.uma.ui.compose.deals

private val ShowApiErrorStatePreviewAction: () -> Unit = {}
