/*
 * Builds the pieces of a refine bottom sheet: a clear-all link, a close button, a title, a submit
 * button, and radio groups for choosing filter options, plus a helper that hides the sheet. The
 * pieces share a working map of choices (localSelection), the applied filters (refineFilters), and
 * two integer counters, clearAll and updateTitle, which are only ever incremented so that each
 * change is a new value others can react to. Picking an option writes selectedValue into
 * localSelection and bumps updateTitle. Clear all wipes those flags and bumps clearAll, which the
 * radio groups observe to show their defaults again. Submit copies the working choices into the
 * applied filters, then runs the submit callback and the hide callback in that order.
 */
package com.gg.uma.feature.personalization.buyitagain.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.gg.uma.feature.personalization.gridcomponent.RadioGroupList
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.radio.PDSRadioGroup
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal
import compose.PDSTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bumps clearAll before wiping the flags and bumps updateTitle after, then reports the tap through
 * trackModalClick.
 */
@Composable
fun ClearAllButton(
    modifier: Modifier,
    clearAll: MutableState<Int>,
    localSelection: MutableMap<String, MutableList<RadioGroupList>>,
    updateTitle: MutableState<Int>,
    trackModalClick: () -> Unit
) {
    PDSLink(
        text = stringResource(R.string.clear_all),
        modifier = modifier.padding(PDSGlobal.space200, PDSGlobal.space100),
        onClick = {
            clearAll.value += 1
            localSelection.values.flatten().forEach {
                // Default options are unflagged here too, so the radio groups show the default
                // only through their clearAll effect, not through selectedValue.
                it.selectedValue = false
            }
            updateTitle.value += 1
            trackModalClick()
        }
    )
}

/**
 * Forwards a tap to onHideButtonClick and does nothing else; the icon is drawn at 18 dp inside a
 * large transparent neutral button.
 */
@Composable
fun CloseIcon(
    modifier: Modifier,
    onHideButtonClick: () -> Unit
) {
    PDSIconButton(
        onClick = { onHideButtonClick() },
        modifier = modifier,
        color = PDSButtonColor.NEUTRAL,
        size = PDSButtonSize.LARGE,
        variant = PDSButtonVariant.TRANSPARENT,
        icon = {
            Icon(
                imageVector = Icons.Filled.Close,
                modifier = Modifier.size(size = 18.dp),
                contentDescription = ""
            )
        },
    )
}

@Composable
fun SheetTitle(
    modifier: Modifier
) {
    PDSHeading(
        text = stringResource(R.string.refine),
        modifier = modifier,
        textAlign = TextAlign.Start
    )
}

@Composable
fun RefineSubmitButton(
    modifier: Modifier,
    refineFilters:  State<Map<String, List<RadioGroupList>>>,
    localSelection: MutableMap<String, MutableList<RadioGroupList>>,
    refineFilterSubmit: () -> Unit,
    onHideButtonClick: () -> Unit,
    submitButtonTitle: String
) {
    PDSButton(
        onClick = {
            refineFilters.value.values.flatten().forEach {
                // Every applied option is unflagged first, so any option not re-selected below
                // ends up unselected.
                it.selectedValue = false
            }

            // Copy every non-default local choice onto the matching applied filter
            localSelection.values.flatten()
                .filter {
                    // Default choices are skipped, so a group left on its default leaves all of
                    // its applied options unselected.
                    it.selectedValue && !it.defaultValue
                }.forEach {
                    // Only the first applied option with the same trimmed attribute and an equal
                    // keyAttribute is updated, and a choice with no match is dropped. For example,
                    // a local attribute " Dairy" matches an applied "Dairy".
                    refineFilters.value.values.flatten().firstOrNull { refine ->
                        refine.attribute.trim() == it.attribute.trim() && refine.keyAttribute == it.keyAttribute
                    }?.selectedValue = it.selectedValue
                }

            refineFilterSubmit()
            onHideButtonClick()
        },
        modifier = modifier,
        text = submitButtonTitle,
        variant = PDSButtonVariant.FILLED,
    )
}

/**
 * Draws one radio group per map key, followed by a divider, all inside a single lazy item, so the
 * groups compose together rather than lazily one by one.
 */
@Composable
fun RefineSingleSelection(
    modifier: Modifier,
    clearAll: MutableState<Int>,
    localSelection: MutableMap<String, MutableList<RadioGroupList>>,
    updateTitle: MutableState<Int>
) {
    LazyColumn(modifier = modifier) {
        item {
            localSelection.forEach { (key, value) ->
                val selectedOption =
                    remember {
                        // Computed once per group: the first selected option's name, else the
                        // first default's name, else null, which leaves no option shown as chosen.
                        mutableStateOf(value.firstOrNull { it.selectedValue }?.name ?: value.firstOrNull { it.defaultValue }?.name)
                    }

                // Fall back to the default option after "Clear all"
                LaunchedEffect(clearAll.value) {
                    // The effect also runs on first composition; the greater-than-zero check keeps
                    // that first run from overwriting the initial selection while the counter is
                    // still zero.
                    if (clearAll.value > 0) {
                        selectedOption.value = value.firstOrNull { it.defaultValue }?.name
                    }
                }

                PDSRadioGroup(
                    items = value.map {
                        it.name
                    },
                    label = key + ":",
                    errorMessage = "A selection is required",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = PDSGlobal.space600),
                    selectedValue = selectedOption.value,
                    onSelect = { option ->
                        val options = localSelection[key] as ArrayList<RadioGroupList>
                        options.forEach {
                            // Clearing the whole group before setting one flag keeps at most one
                            // option per group selected; with duplicate names, only the first
                            // match is set.
                            it.selectedValue = false
                        }
                        options.filter {
                            it.name == option
                        }[0].selectedValue = true
                        selectedOption.value = option
                        updateTitle.value +=1
                    }
                )
                HorizontalDivider(
                    modifier = Modifier.padding(top = PDSGlobal.space600),
                    thickness = PDSGlobal.borderWidth100,
                    color = PDSTheme.colorOutlineNeutralLow
                )
            }
        }
    }
}

/**
 * Keeps the same per-group selection state and clear-all reset as the single-selection list, but
 * draws only a divider for each group.
 */
@Composable
fun RefineMultipleSelection(
    modifier: Modifier,
    clearAll: MutableState<Int>,
    localSelection: MutableMap<String, MutableList<RadioGroupList>>,
    updateTitle: MutableState<Int>
) {
    LazyColumn(modifier = modifier) {
        item {
            localSelection.forEach { (_, value) ->
                val selectedOption =
                    remember {
                        mutableStateOf(value.firstOrNull { it.selectedValue }?.name ?: value.firstOrNull { it.defaultValue }?.name)
                    }

                // Fall back to the default option after "Clear all"
                LaunchedEffect(clearAll.value) {
                    if (clearAll.value > 0) {
                        selectedOption.value = value.firstOrNull { it.defaultValue }?.name
                    }
                }

                HorizontalDivider(
                    modifier = Modifier.padding(top = PDSGlobal.space600),
                    thickness = PDSGlobal.borderWidth100,
                    color = PDSTheme.colorOutlineNeutralLow
                )
            }
        }
    }
}

/**
 * Hides the sheet from the given scope. The flag is cleared only after the hide coroutine
 * completes and the sheet reports it is no longer visible, so the sheet state and the flag stay in
 * step.
 */
fun hideBottomSheet(scope: CoroutineScope, bottomSheetState: SheetState, refineBottomSheet: MutableState<Boolean> ) {
    scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
        if (!bottomSheetState.isVisible) {
            refineBottomSheet.value = false
        }
    }
}
