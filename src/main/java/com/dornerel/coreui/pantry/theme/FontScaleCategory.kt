/*
 * Thresholds that scale() compares the stored fontScale against.
 */
package com.dornerel.coreui.pantry.theme

enum class FontScaleCategory(val scale: Float) {
    SMALL(0.85f), MEDIUM(1.00f), LARGE(1.15f), XLARGE(1.30f)
}
