/*
 * Singleton implementing () -> Unit, so invoking it has no effect.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewErrorCheckboxLambda3 :
    Function0<Unit> {
    override fun invoke() {}
}
