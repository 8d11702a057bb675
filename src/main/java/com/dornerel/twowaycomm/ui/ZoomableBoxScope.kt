/*
 * Exposes read-only scale and X and Y offset values to scoped content.
 */
package com.dornerel.twowaycomm.ui

interface ZoomableBoxScope {
    val scale: Float
    val offsetX: Float
    val offsetY: Float
}
