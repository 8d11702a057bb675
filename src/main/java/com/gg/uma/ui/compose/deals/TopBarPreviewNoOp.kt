/*
 * Top bar callback with an empty body, so invoking it does nothing.
 */
package com.gg.uma.ui.compose.deals

private val TopBarPreviewNoOp: () -> Unit = {}
