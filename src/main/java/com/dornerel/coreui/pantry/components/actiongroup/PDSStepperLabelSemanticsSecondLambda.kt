/*
 * Applies the same label semantics as PDSStepperLabelSemanticsLambda, built from the same stepper
 * data.
 */
package com.dornerel.coreui.pantry.components.actiongroup

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

internal class PDSStepperLabelSemanticsSecondLambda(private val data: PDSStepperData) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Any supplied description is stored as a plain string via toString.
        data.stepperLabelContentDescription?.let { semantics.contentDescription = it.toString() }
        // The assertive live region makes changes be announced right away.
        semantics.liveRegion = LiveRegionMode.Assertive 
    }
}
