/*
 * Relays a keyboard done action to the stepper data's optional callback.
 */
package com.dornerel.coreui.pantry.components.actiongroup

internal class PDSStepperKeyboardDoneLambda(private val data: PDSStepperData) : () -> Unit {
    override fun invoke() {
        data.onKeyboardDoneClick?.invoke()
    }
}
