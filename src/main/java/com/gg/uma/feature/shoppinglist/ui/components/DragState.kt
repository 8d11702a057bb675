/*
 * A two-value state for a drag gesture: Settled or EndToStart.
 */
package com.gg.uma.feature.shoppinglist.ui.components

internal enum class DragState { Settled, EndToStart }
