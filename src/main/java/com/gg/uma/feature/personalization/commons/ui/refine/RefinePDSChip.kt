/*
 * Shows a refine chip aligned to the right edge that opens a refine sheet when tapped. The tap
 * sets the shared refineBottomSheet flag, and a local mirror of that flag, synced in a
 * LaunchedEffect, decides whether the "RefineSheet" entry of gridComponents is composed. Each time
 * the flag turns true, a "list-refine|view" event is passed to trackModalView.
 */
package com.gg.uma.feature.personalization.commons.ui.refine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

import com.dornerel.coreui.pantry.components.chip.v2.ChipVariant
import com.dornerel.coreui.pantry.components.chip.v2.PDSChip
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipLabel
import com.dornerel.coreui.pantry.components.icon.PDSIcon
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

@Composable
fun RefinePDSChip(
    text: String,
    gridComponents: Map<String, @Composable () -> Unit>,
    refineBottomSheet: MutableState<Boolean>,
    trackModalView: (String) -> Unit,
) {
    // Seeded once from the shared flag and then updated only by the effect below, so the sheet
    // appears or disappears one recomposition after the flag changes.
    val showRefine = remember { mutableStateOf(refineBottomSheet.value) }

    if (showRefine.value) {
        // If the map has no "RefineSheet" entry, nothing is drawn and no error is raised.
        gridComponents["RefineSheet"]?.invoke()
    }

    // Keyed on the flag's value, so the effect restarts on every change. Tracking fires on each
    // false-to-true change, and on first composition if the flag starts true.
    LaunchedEffect(refineBottomSheet.value) {
        showRefine.value = refineBottomSheet.value
        if (showRefine.value) {
            trackModalView("list-refine|view")
        }
    }

    // Show Refine Chip
    Row(
        modifier =
            Modifier
                .padding(top = PDSGlobal.space200, bottom = PDSGlobal.space200)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Takes all leftover row width, which pushes the chip to the end.
        Spacer(
            modifier =
                Modifier.weight(
                    weight = 1f,
                ),
        )
        PDSChip(
            modifier =
                Modifier
                    .padding(end = PDSGlobal.space200)
                    .clearAndSetSemantics {
                        contentDescription = text
                    },
            variant = ChipVariant.INPUT,
            label = {
                PDSChipLabel(label = text, chipColors = it)
            },
            leadingIcon = {
                PDSIcon(
                    resId = R.raw.stp_equalize,
                    modifier = Modifier,
                    contentDescription = null,
                    fitToPredefinedSize = true,
                )
            },
        ) {
            // Only ever sets the flag to true; this handler never resets it to false.
            refineBottomSheet.value = true
        }
    }
}
