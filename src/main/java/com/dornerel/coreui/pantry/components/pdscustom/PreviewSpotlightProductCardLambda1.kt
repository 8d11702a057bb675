/*
 * Supplies a no-argument callback whose invoke does nothing.
 */
package com.dornerel.coreui.pantry.components.pdscustom

private object PreviewSpotlightProductCardLambda1 : Function0<Unit> {
    override fun invoke() {
    }
}
