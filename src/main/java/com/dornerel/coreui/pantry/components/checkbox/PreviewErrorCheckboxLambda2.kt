/*
 * Zero-argument callback singleton that does nothing when it is invoked.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewErrorCheckboxLambda2 :
    Function0<Unit> {
    override fun invoke() {}
}
