/*
 * Supplies a one-argument callback that accepts any value and ignores it.
 */
package com.dornerel.coreui.pantry.components.pdscustom

private object PreviewSpotlightProductCardLambda2 : Function1<Any, Unit> {
    override fun invoke(it: Any) {
    }
}
