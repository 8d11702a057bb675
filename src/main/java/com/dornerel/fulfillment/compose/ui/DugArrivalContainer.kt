/*
 * Shows a modal bottom sheet for the check-in flow, either inside a Compose screen or in a Compose
 * view placed over an activity's content. The sheet starts hidden and is asked to open once, on
 * first composition. Its first hide request is blocked and only raises an exit-confirmation flag.
 * A route check tests a navigation route against three destination class names.
 */
package com.dornerel.fulfillment.compose.ui

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.model.DugCheckInUIModel
import com.dornerel.fulfillment.compose.navigation.Destination
import com.dornerel.fulfillment.compose.navigation.Navigator

/**
 * The view is added to the activity's android.R.id.content root, so it is layered over the views
 * already shown there.
 */
fun Activity.showDugArrivalContainerSheet(dugCheckInUiModel: DugCheckInUIModel) {
    val mean = this.findViewById<ViewGroup>(android.R.id.content)
    mean.addView(ComposeView(mean.context).apply {
        setContent {

        }})
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DugCheckInContainer(
    dismissFlow: () -> Unit,
    dugCheckInUiModel: DugCheckInUIModel,
    navigateToAltPPForm: () -> Unit,
    navigator: Navigator
) {
    // rememberSaveable keeps the flag across configuration changes, so a user who already
    // triggered the confirmation is not blocked again after rotation.
    var showExitConfirmationDialog: Boolean by rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        // The first attempt to hide the sheet is blocked and asks for confirmation instead
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden && !showExitConfirmationDialog) {
                showExitConfirmationDialog = true
                // Example: the first swipe down finds the flag false, sets it and returns false,
                // so the sheet stays; a second swipe finds it true and the sheet hides. Nothing
                // here resets the flag.
                false
            } else {
                true
            }
        },
        skipHalfExpanded = true
    )
    // derivedStateOf triggers recomposition only when the Expanded check flips, not on every sheet
    // offset change.
    val isBottomSheetVisible by remember {
        derivedStateOf { sheetState.currentValue == ModalBottomSheetValue.Expanded }
    }

    // Runs once when first composed, so show() is requested only on entry and not after a
    // dismissal.
    LaunchedEffect(Unit) {
        if (!isBottomSheetVisible) {
            sheetState.show()
        }
    }

    // The layout is composed only while the sheet's current value is Expanded, and leaves
    // composition once it is not.
    if (isBottomSheetVisible) {
        // Both offset lambdas return the full content height, so the content slides in from the
        // bottom edge and out to it.
        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(
                initialOffsetY = { it }
            ),
            exit = slideOutVertically(
                targetOffsetY = {it}
            )
        ) {
            ModalBottomSheetLayout(
                sheetContent = {},
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
                sheetBackgroundColor = colorResource(id = R.color.bottom_sheet_bg_color)
            ) {

            }
        }
    }
}

/**
 * The route must equal a fully qualified class name to match, so simple names or other routes
 * return false.
 */
private fun isExitConfirmationRequired(route: String) =
    setOf(
        Destination.PickUpTypeSelectionScreen::class.qualifiedName,
        Destination.SpeedUpYourPickupScreen::class.qualifiedName,
        Destination.EtaShareScreen::class.qualifiedName,
    ).contains(route)
