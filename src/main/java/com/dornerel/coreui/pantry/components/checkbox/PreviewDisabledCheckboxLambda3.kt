/*
 * Object implementing Function0<Unit> whose invoke returns immediately without side effects.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewDisabledCheckboxLambda3 :
    Function0<Unit> {
    override fun invoke() {}
}
