/*
 * A click action that runs the optional trailing callback and always reports the click as handled.
 */
package com.dornerel.coreui.pantry.components.actiongroup

internal class PDSStepperTrailingClickLambda(private val data: PDSStepperData) : () -> Boolean {
    override fun invoke(): Boolean {
        data.onTrailingClick?.invoke()
        return true
    }
}
