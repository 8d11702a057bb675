/*
 * Marks the stepper's trailing control as a button for accessibility and exposes its click action.
 */
package com.dornerel.coreui.pantry.components.actiongroup

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

internal class PDSStepperTrailingSemanticsLambda(private val data: PDSStepperData) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role =  Role.Button 
        // The label names the action for assistive tools, and the action returns true even when no
        // callback is set.
        semantics.onClick(
                label = data.trailingClickAction,
                action = PDSStepperTrailingClickLambda(data)
            )
    }
}
