/*
 * Empty zero-argument callback held as a single internal object instance.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewDisabledCheckboxLambda2 :
    Function0<Unit> {
    override fun invoke() {}
}
