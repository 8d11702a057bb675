/*
 * A second stateless singleton with the same behavior: it always returns true.
 */
package com.dornerel.coreui.pantry.components.actiongroup

internal object PDSBottomActionLambda2 : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
