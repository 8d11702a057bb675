/*
 * Internal singleton function object with an empty invoke body.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewErrorCheckboxLambda1 :
    Function0<Unit> {
    override fun invoke() {}
}
