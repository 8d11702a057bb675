/*
 * Wraps an optional weight callback, forwarding each weight to it and doing nothing when it is
 * null.
 */
package com.dornerel.coreui.pantry.components.pdscustom

private class SpotlightProductCardWeightClick(
    private val onWeightClick: Function1<Double, Unit>?,
) : Function1<Double, Unit> {
    override fun invoke(weight: Double) {
        onWeightClick?.invoke(weight)
    }
}
