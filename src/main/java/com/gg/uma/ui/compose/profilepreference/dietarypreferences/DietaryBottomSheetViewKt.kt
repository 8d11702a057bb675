/*
 * Builds a dietary preference bottom sheet: a title, a close icon, a grid of preference options
 * and a save button, stacked top to bottom in a ConstraintLayout above a drag handle. All content
 * and state come from a DietaryPrefUiModel, whose state flow and action are handed straight to
 * DietaryPreferencesGridView, which draws the options. The three lambdas let the caller react to a
 * grid tap, to closing and to saving, and each defaults to doing nothing. A second composable
 * feeds the sheet a fixed list of ten preferences so it can be rendered without real data.
 */
package com.gg.uma.ui.compose.profilepreference.dietarypreferences

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.gg.uma.feature.dietarypreferences.model.DietOptChoices
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferences
import com.gg.uma.feature.newmember.model.DietaryPrefUiModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every child below is placed only through links to the parent or to another child, so the
 * vertical order is title, grid, button and handle, with the close icon sharing the title row.
 */
@Composable
fun DietaryPrefBottomSheetView(
    modifier: Modifier = Modifier,
    uiModel: DietaryPrefUiModel,
    dietaryPrefsGridOnClick: () -> Unit = {},
    closeOnClick: () -> Unit = {},
    saveOnclick: () -> Unit = {},
) {
    // The button label depends only on isDietPref: true gives the save-and-continue string, false
    // the plain save string.
    val defaultText: String
    if (uiModel.isDietPref) {
        defaultText = stringResource(com.dornerel.mcommerce.android.R.string.save_and_continue)
    } else {
        defaultText = stringResource(com.dornerel.andztp.R.string.save)
    }

    ConstraintLayout(
        modifier = modifier
    ) {
        // Five references, each bound to exactly one child below through constrainAs, so every
        // child gets its own position.
        val (closeButton, topSlot, contentRegion, primaryButton, dragHandle) = createRefs()

        // One span covers the whole uiModel.title, so the entire title gets the grey colour,
        // weight 500 and the Poppins family, with no part styled differently.
        val dietaryTitle = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = PDSGlobal.colorGeneralGrey90,
                    fontWeight = FontWeight(PDSGlobal.fontWeight500),
                    fontFamily = com.dornerel.coreui.pantry.theme.FontFamily.poppins
                )
            ) {
                append(uiModel.title)
            }
        }
        val titleAdaRole = stringResource(com.facebook.react.R.string.header_description)

        PDSText(
            text = dietaryTitle,
            modifier = Modifier
                .constrainAs(topSlot) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, margin = PDSGlobal.space300)
                    end.linkTo(parent.end)
                }
                .focusable(true)
                .semantics {
                    // Screen readers hear the title followed by the header description string, so
                    // it is announced as a heading; focusable(true) lets focus land on the text at
                    // all.
                    contentDescription = "$dietaryTitle $titleAdaRole"
                },
            size = TextToken.Size.Large,
            textAlign = TextAlign.Center
        )

        Icon(
            painter = painterResource(id = com.dornerel.mcommerce.android.R.drawable.ic_close_button_new),
            contentDescription = stringResource(id = com.dornerel.andztp.R.string.close_button),
            modifier = Modifier
                .constrainAs(closeButton) {
                    // Linking both top and bottom to the title centres the icon vertically on the
                    // title row, and the end link pins it to the right edge. The title itself
                    // spans from parent start to end and is centre aligned, so the icon overlaps
                    // its trailing area rather than pushing it aside.
                    top.linkTo(topSlot.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(topSlot.bottom)
                }
                .clickable(onClick = closeOnClick)
                .size(PDSGlobal.sizeHeight300)
                .focusable(true)
                .semantics {
                    // The icon is only made clickable, so the Button role is set explicitly for
                    // accessibility services.
                    role = Role.Button
                },
            tint = PDSTheme.colorForegroundPrimary
        )

        Box(modifier = Modifier
            .constrainAs(contentRegion) {
                // The grid box starts space700 below the title, and its start and end links centre
                // it across the full width.
                top.linkTo(topSlot.bottom, margin = PDSGlobal.space700)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ){
            // Both arrangements space items by space200 and centre them. The grid's onClick is
            // wrapped so the caller's dietaryPrefsGridOnClick runs on every tap the grid reports.
            DietaryPreferencesGridView(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200, Alignment.CenterVertically),
                dietaryPreferencesStateFlow = uiModel.dietaryStateFlow,
                dietaryPrefAction = uiModel.dietaryPrefAction,
                onClick = {
                    dietaryPrefsGridOnClick()
                },
            )
        }

        PDSButton(
            label = defaultText,
            onClick = saveOnclick,
            modifier = Modifier
                .constrainAs(primaryButton) {
                    // The save button sits space700 below the grid. Its vertical padding comes
                    // after the constraint, so it adds space inside the constrained slot.
                    top.linkTo(contentRegion.bottom, margin = PDSGlobal.space700)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(vertical = PDSGlobal.space300)
                .fillMaxWidth()
        )

        Box(
            modifier = Modifier
                .constrainAs(dragHandle) {
                    // A grey bar 134 by 5 dp sits 45 dp under the button, and borderRadius1000
                    // rounds it into a pill-shaped drag handle at the bottom of the sheet.
                    top.linkTo(primaryButton.bottom, margin = 45.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .width(134.dp)
                .height(5.dp)
                .background(
                    color = PDSGlobal.colorGeneralGrey80,
                    shape = RoundedCornerShape(PDSGlobal.borderRadius1000)
                )
        )
    }
}

@Composable
fun DietaryPrefBottomSheetViewPreview() {
    // Ten sample preferences, each with a single OPT_OUT choice, so all options start in the same
    // state.
    val dietaryPreferences = listOf(
        DietaryPreferences(
            optChoices = listOf(DietOptChoices(choice = "OPT_OUT")),
            name = "Carb conscious",
        ),
        DietaryPreferences(
            optChoices = listOf(DietOptChoices(choice = "OPT_OUT")),
            name = "Keto",
        ),
        DietaryPreferences(
            optChoices = listOf(DietOptChoices(choice = "OPT_OUT")),
            name = "Vegetarian",
        ),
        DietaryPreferences(
            optChoices = listOf(DietOptChoices(choice = "OPT_OUT")),
            name = "Paleo",
        ),
        DietaryPreferences(
            optChoices = listOf(DietOptChoices(choice = "OPT_OUT")),
            name = "Pescatarian",
        ),
        DietaryPreferences(
            optChoices = listOf(DietOptChoices(choice = "OPT_OUT")),
            name = "Vegan",
        ),
        DietaryPreferences(
            optChoices = listOf(DietOptChoices(choice = "OPT_OUT")),
            name = "Gluten free",
        ),
        DietaryPreferences(
            optChoices = listOf(DietOptChoices(choice = "OPT_OUT")),
            name = "Dairy free",
        ),
        DietaryPreferences(
            optChoices = listOf(DietOptChoices(choice = "OPT_OUT")),
            name = "No specific diet",
        ),
        DietaryPreferences(
            optChoices = listOf(DietOptChoices(choice = "OPT_OUT")),
            name = "No restrictions",
        )

    )

    // The list is wrapped in a MutableStateFlow of the grid's state type, matching the
    // dietaryStateFlow that the sheet passes to the grid.
    val stateFlow = MutableStateFlow(DietaryPreferencesGridViewPStateFlow(dietaryPreferences))
    val uiModel = DietaryPrefUiModel(
        null,
        null,
        stateFlow,
    )

    val testModifier = Modifier
        .padding(PDSGlobal.space200)
    // Only modifier and uiModel are given, so all three click callbacks keep their empty defaults
    // and taps do nothing.
    DietaryPrefBottomSheetView(
        modifier = testModifier,
        uiModel = uiModel
    )
}
