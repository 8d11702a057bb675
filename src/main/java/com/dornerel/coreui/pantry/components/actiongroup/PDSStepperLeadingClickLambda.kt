/*
 * A click action that runs the optional leading callback and always reports the click as handled.
 */
package com.dornerel.coreui.pantry.components.actiongroup

internal class PDSStepperLeadingClickLambda(private val data: PDSStepperData) : () -> Boolean {
    override fun invoke(): Boolean {
        data.onLeadingClick?.invoke()
        return true
    }
}
