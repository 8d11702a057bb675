/*
 * Shared object usable wherever a () -> Unit is expected; invoking it has no effect.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewDefaultCheckboxLambda3 :
    Function0<Unit> {
    override fun invoke() {}
}
