/*
 * Singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewDefaultCheckboxLambda1 :
    Function0<Unit> {
    override fun invoke() {}
}
