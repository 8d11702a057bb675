package com.dornerel.twowaycomm.ui

/**
 * Private, so only this file builds it; value equality compares all three fields.
 */
private data class ZoomableBoxScopeImpl(
    override val scale: Float,
    override val offsetX: Float,
    override val offsetY: Float,
): ZoomableBoxScope
