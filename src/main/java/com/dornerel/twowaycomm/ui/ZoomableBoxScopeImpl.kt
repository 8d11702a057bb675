package com.dornerel.twowaycomm.ui

/**
 * Internal to the module, built by ZoomableImage; value equality compares all three fields.
 */
internal data class ZoomableBoxScopeImpl(
    override val scale: Float,
    override val offsetX: Float,
    override val offsetY: Float,
): ZoomableBoxScope
