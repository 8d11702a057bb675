/*
 * Supplies a callback that takes a Double weight and does nothing with it.
 */
package com.dornerel.coreui.pantry.components.pdscustom

private object PreviewSpotlightProductCardLambda3 : Function1<Double, Unit> {
    override fun invoke(weight: Double) {
    }
}
