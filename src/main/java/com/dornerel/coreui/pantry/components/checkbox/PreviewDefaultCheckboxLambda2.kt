/*
 * Stateless singleton implementing a zero-argument function whose body is empty.
 */
package com.dornerel.coreui.pantry.components.checkbox

internal object PreviewDefaultCheckboxLambda2 :
    Function0<Unit> {
    override fun invoke() {}
}
