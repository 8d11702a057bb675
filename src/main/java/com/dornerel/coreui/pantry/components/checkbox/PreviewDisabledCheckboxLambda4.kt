/*
 * Singleton no-op callback; calling invoke changes nothing and returns Unit.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewDisabledCheckboxLambda4 :
    Function0<Unit> {
    override fun invoke() {}
}
