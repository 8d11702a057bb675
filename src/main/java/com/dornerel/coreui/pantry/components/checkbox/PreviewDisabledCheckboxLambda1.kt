/*
 * Singleton no-argument function object that performs no action when called.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewDisabledCheckboxLambda1 :
    Function0<Unit> {
    override fun invoke() {}
}
