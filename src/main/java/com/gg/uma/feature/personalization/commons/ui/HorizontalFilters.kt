/*
 * Shows a facet's values as a horizontal row of filter chips, one highlighted, and reports a newly
 * chosen chip upward. The highlight comes from a remembered index, while each click also rewrites
 * the selectedValue flags on the facet's own items in place. The callback receives one Attribute
 * holding the facet's attribute and the single chosen value.
 */
package com.gg.uma.feature.personalization.commons.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.gg.uma.feature.personalization.commons.entities.Attribute
import com.gg.uma.feature.personalization.commons.entities.P13NFacetOption
import com.dornerel.coreui.pantry.components.chip.v2.ChipVariant
import com.dornerel.coreui.pantry.components.chip.v2.PDSChip
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipLabel
import compose.PDSGlobal

@Composable
fun HorizontalFilters(facets: MutableState<P13NFacetOption>, onChipClick: (List<Attribute>) -> Unit) {
    // Starts at 0, so the first chip shows as selected on first composition whatever the facet's
    // flags say.
    var selectedOption by remember {
        mutableIntStateOf(0)
    }
    LazyRow(modifier = Modifier.padding(top = PDSGlobal.space400, bottom = PDSGlobal.space400).fillMaxWidth().padding(horizontal = PDSGlobal.space400)) {
        // A null facet or null values list renders an empty row.
        facets.value?.values?.let { values ->
            items(values.size) { index ->
                val option = values[index]
                PDSChip(
                    modifier = Modifier.padding(end = PDSGlobal.space200), onClick = {
                        // Clicking the already selected chip does nothing
                        if (selectedOption != index) {
                            selectedOption = index
                            val selectedValue = option.value
                            facets.value?.values?.let { facetsValues ->
                                if (facets.value?.values?.any { it.selectedValue } == true) {
                                    // Clears only the first flagged item, so at most one flag
                                    // stays set if at most one was set before.
                                    facetsValues.firstOrNull { it.selectedValue }?.selectedValue = false
                                }
                                // Matches by value rather than index, so with duplicate values the
                                // first match gets the flag.
                                facetsValues.firstOrNull { it.value == selectedValue }?.selectedValue = true
                            }
                            onChipClick(listOf(Attribute(facets.value?.attribute, listOf(selectedValue))))
                        }
                    }, selected = index == selectedOption, variant = ChipVariant.FILTER, label = {
                        PDSChipLabel(label = option.name, chipColors = it)
                    }
                )
            }
        }
    }
}
