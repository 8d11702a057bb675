/*
 * A stateless singleton zero-argument function that only returns true.
 */
package com.dornerel.coreui.pantry.components.actiongroup

internal object PDSBottomActionLambda1 : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
