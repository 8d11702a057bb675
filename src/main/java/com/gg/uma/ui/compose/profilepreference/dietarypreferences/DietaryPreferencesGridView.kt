/*
 * Shows a list of dietary preferences as a wrapping row of chips, and a tap switches a preference
 * between opted in and opted out. The main composable reads the list from a StateFlow and takes
 * each chip's selected look from the preference's first opt choice. On a tap it writes a new opt
 * choice into the flow's current list and then calls the caller's callback. A second overload
 * turns one horizontal and one vertical spacing into the main form's padding and margins and
 * passes everything else through. A preview feeds ten sample preferences through a
 * MutableStateFlow.
 */
package com.gg.uma.ui.compose.profilepreference.dietarypreferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.gg.uma.feature.dietarypreferences.model.DietOptChoices
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferences
import com.gg.uma.feature.newmember.model.DietaryPrefAction
import com.dornerel.coreui.pantry.components.chip.v2.ChipVariant
import com.dornerel.coreui.pantry.components.chip.v2.PDSChip
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipLabel
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * These values are compared with and written into DietOptChoices.choice. Only the first choice of
 * a preference is read, and only OPT_IN counts as selected.
 */
const val CHOICE_OPT_IN = "OPT_IN"
const val CHOICE_OPT_OUT = "OPT_OUT"

/**
 * Each chip's spoken description includes its position and the list size. The dietaryPrefAction
 * decides the TalkBack action label and whether a tap flips the chip's look right away. The
 * modifier goes to the FlowRow, not the outer Column, so any padding from the caller sits between
 * the two spacers.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DietaryPreferencesGridView(modifier :Modifier = Modifier,
                               marginTop : Dp = PDSGlobal.space0,
                               marginBottom : Dp = PDSGlobal.space0,
                               horizontalArrangement : Arrangement.Horizontal = Arrangement.spacedBy(PDSGlobal.space200, Alignment.CenterHorizontally),
                               verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(PDSGlobal.space200, Alignment.CenterVertically),
                               dietaryPreferencesStateFlow : StateFlow<DietaryPreferencesGridViewPStateFlow>,
                               dietaryPrefAction: DietaryPrefAction = DietaryPrefAction.REMOVE,
                               onClick : () -> Unit = {},
){
    // collectAsState recomposes when the flow emits a new value. Changes made inside the objects
    // of the current value do not emit on their own.
    val state = dietaryPreferencesStateFlow.collectAsState()
    // A null list shows as no chips and zero margins.
    val preferences = state.value.dietaryPrefs.orEmpty()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // For example, with no preferences both spacers are 0 dp whatever marginTop says, so an
        // empty grid takes no height.
        Spacer(modifier = Modifier.height(if (preferences.isEmpty()) PDSGlobal.space0 else marginTop))
        FlowRow(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            maxItemsInEachRow = Int.MAX_VALUE
        ) {

            // index is both the chip's spoken position (index + 1) and the slot the tap writes
            // back to.
            preferences.forEachIndexed {index, it ->
                val isPrefSelected = remember(it) { mutableStateOf(false) }
                 // The remembered flag is keyed on the item object and starts false. It is raised
                 // here, during composition, when the first opt choice is OPT_IN. An empty or null
                 // choice list leaves it false. Nothing here lowers it, so apart from a new item
                 // object only the SELECTABLE tap below turns it off.
                 it?.optChoices?.let {
                     if (!it.isNullOrEmpty()) {
                         it[0]?.choice.takeIf { it == CHOICE_OPT_IN }?.let {
                             isPrefSelected.value = true
                         }
                     }
                 }

                // This is the TalkBack click label. REMOVE always reads the remove string.
                // SELECTABLE reads unselect for a selected chip and select otherwise.
                val chipActionADA = when (dietaryPrefAction){
                    DietaryPrefAction.REMOVE -> stringResource(R.string.remove)
                    DietaryPrefAction.SELECTABLE -> {
                        val requestFeatureDescription = if (isPrefSelected.value) com.dornerel.andztp.R.string.unselect else
                            com.dornerel.andztp.R.string.select
                        stringResource(requestFeatureDescription)
                    }
                }
                // A null item gets an empty label but still counts toward the position and the
                // total.
                val label = it?.name ?: ""
                // The format arguments are the label, the 1-based position and the list size. For
                // example, "Vegetarian" at index 2 of a ten-item list gets position 3 of 10.
                val chipContentDescription = stringResource(R.string.dietary_pref_chip_content_desc,label, index + 1,preferences.size )
                // The chip's tap, which TalkBack's click action below runs as well.
                val onChipClick: () -> Unit = {
                    it?.let {
                        // The new choice is the opposite of what the chip shows: a selected chip
                        // writes OPT_OUT and an unselected one writes OPT_IN. This one-item list
                        // replaces all earlier choices.
                        val newOptChoices = listOf(
                            DietOptChoices(
                                choice = if (isPrefSelected.value) CHOICE_OPT_OUT else CHOICE_OPT_IN
                            )
                        )

                        // This assigns onto the item in the flow's current value, found by index.
                        // No new value is set on the flow, so collectors are not notified through
                        // it. getOrNull skips the write if the list is null or shorter than index.
                        dietaryPreferencesStateFlow.value.dietaryPrefs?.getOrNull(index)?.optChoices = newOptChoices

                        // Only SELECTABLE flips the local look at once. In REMOVE mode the chip
                        // keeps its current look here.
                        if (dietaryPrefAction == DietaryPrefAction.SELECTABLE) {
                            isPrefSelected.value = !isPrefSelected.value
                        }
                        // This runs after the write and the toggle, so the callback sees the
                        // updated opt choices in the flow's value.
                        onClick.invoke()
                    }
                }
                // The chip's selected state and its leading icon (close when selected, plus
                // otherwise) both follow isPrefSelected, so a toggle changes both in the same
                // recomposition.
                PDSChip(modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clearAndSetSemantics {
                        contentDescription = chipContentDescription
                        // clearAndSetSemantics drops the chip's own click, so TalkBack's click
                        // runs the chip's tap here. It also keeps the label and icon from being
                        // read separately.
                        onClick(label = chipActionADA) { onChipClick(); true } // for Talkback
                    },
                    selected = isPrefSelected.value,
                    variant = ChipVariant.INPUT,
                    label = {
                        PDSChipLabel(
                            label = label,
                            chipColors = it
                        )
                    },
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = if (isPrefSelected.value) com.dornerel.andztp.R.drawable.close_outlined_16 else com.dornerel.andztp.R.drawable.plus_outlined_16),
                            contentDescription = null
                        )
                    },
                    onClick = onChipClick)

            }
        }

        // The same rule as the top spacer applies: zero height when there are no preferences.
        Spacer(modifier = Modifier.height(if (preferences.isEmpty()) PDSGlobal.space0 else marginBottom))
    }
}

/**
 * Three of the ten preferences are opted in, so Keto, Vegetarian and Pescatarian show as selected
 * and the rest as unselected. The preview uses the default REMOVE action and the zero default
 * margins.
 */
@Composable
@Preview(showBackground = true)
fun DietaryPreferencesGridViewPreview(){

    // This padding lands on the FlowRow, since the main form passes its modifier there.
    val modifier = Modifier.padding(PDSGlobal.space200)
    val horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200,Alignment.CenterHorizontally)
    val verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200,Alignment.CenterVertically)

    val prefs = listOf(
        DietaryPreferences(optChoices = listOf(DietOptChoices(choice = CHOICE_OPT_OUT)), name = "Carb conscious"),
        DietaryPreferences(optChoices = listOf(DietOptChoices(choice = CHOICE_OPT_IN)), name = "Keto"),
        DietaryPreferences(optChoices = listOf(DietOptChoices(choice = CHOICE_OPT_IN)), name = "Vegetarian"),
        DietaryPreferences(optChoices = listOf(DietOptChoices(choice = CHOICE_OPT_OUT)), name = "Paleo"),
        DietaryPreferences(optChoices = listOf(DietOptChoices(choice = CHOICE_OPT_IN)), name = "Pescatarian"),
        DietaryPreferences(optChoices = listOf(DietOptChoices(choice = CHOICE_OPT_OUT)), name = "Vegan"),
        DietaryPreferences(optChoices = listOf(DietOptChoices(choice = CHOICE_OPT_OUT)), name = "Gluten free"),
        DietaryPreferences(optChoices = listOf(DietOptChoices(choice = CHOICE_OPT_OUT)), name = "Dairy free"),
        DietaryPreferences(optChoices = listOf(DietOptChoices(choice = CHOICE_OPT_OUT)), name = "No specific diet"),
        DietaryPreferences(optChoices = listOf(DietOptChoices(choice = CHOICE_OPT_OUT)), name = "No restrictions"),
    )
    DietaryPreferencesGridView(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement,
        dietaryPreferencesStateFlow =  MutableStateFlow<DietaryPreferencesGridViewPStateFlow>(DietaryPreferencesGridViewPStateFlow(prefs))
    )
}

/**
 * The saved-preferences row's form: spaceHorizontal pads the grid on both sides, spaceVertical
 * is the space above and below a non-empty grid, and the add/edit tap is the grid's click.
 */
@Composable
fun DietaryPreferencesGridView(modifier: Modifier = Modifier,
                               // First after the modifier, so this form's signature differs from
                               // the margin form's, whose parameter types it otherwise repeats.
                               dietaryAddEditAction: StateFlow<DietaryPreferencesGridViewPStateFlow>,
                               spaceHorizontal: Dp,
                               spaceVertical: Dp,
                               horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(PDSGlobal.space200, Alignment.CenterHorizontally),
                               verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(PDSGlobal.space200, Alignment.CenterVertically),
                               prefAction: DietaryPrefAction = DietaryPrefAction.REMOVE,
                               onAddEditTap: () -> Unit = {},
) {
    // spaceVertical serves as both margins, so both disappear together when the list is empty. The
    // horizontal padding is added after whatever the caller's modifier already holds.
    DietaryPreferencesGridView(
        modifier = modifier.padding(horizontal = spaceHorizontal),
        marginTop = spaceVertical,
        marginBottom = spaceVertical,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement,
        dietaryPreferencesStateFlow = dietaryAddEditAction,
        dietaryPrefAction = prefAction,
        onClick = onAddEditTap,
    )
}
