/*
 * Internal object serving as a do-nothing () -> Unit callback.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewRequiredCheckboxLambda1 :
    Function0<Unit> {
    override fun invoke() {}
}
