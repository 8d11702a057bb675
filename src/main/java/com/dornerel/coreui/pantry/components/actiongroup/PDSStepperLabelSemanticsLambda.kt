/*
 * Sets accessibility semantics for a stepper label from shared stepper data.
 */
package com.dornerel.coreui.pantry.components.actiongroup

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

internal class PDSStepperLabelSemanticsLambda(private val data: PDSStepperData) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // If no description is supplied, none is set here.
        data.stepperLabelContentDescription?.let { semantics.contentDescription = it.toString() }
        // An assertive live region makes screen readers announce label changes at once.
        semantics.liveRegion = LiveRegionMode.Assertive 
    }
}
