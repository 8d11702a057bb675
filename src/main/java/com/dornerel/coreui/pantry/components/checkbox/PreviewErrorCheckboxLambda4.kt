/*
 * No-op Function0 object, one shared instance, returning Unit on invoke.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewErrorCheckboxLambda4 :
    Function0<Unit> {
    override fun invoke() {}
}
