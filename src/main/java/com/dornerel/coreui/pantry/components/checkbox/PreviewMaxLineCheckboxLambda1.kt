/*
 * Singleton zero-argument callback whose invoke body is empty.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewMaxLineCheckboxLambda1 :
    Function0<Unit> {
    override fun invoke() {}
}
