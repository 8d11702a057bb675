/*
 * Shows a refine-filters modal bottom sheet that edits a remembered working copy of the filters
 * and hands it, together with the live filters, to a submit button. OpenRefineBottomSheet builds
 * that copy and two integer counters, updateTitle and clearAll, and passes them to both the header
 * (title, close icon, clear-all button) and the body (radio-group list and submit button). The
 * counters act as change signals between these pieces, and updateTitle also drives the submit
 * label. Closing with the icon or the button goes through hideBottomSheet, while a dismiss gesture
 * sets refineBottomSheet to false directly.
 */
package com.gg.uma.feature.personalization.buyitagain.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.gg.uma.feature.personalization.gridcomponent.RadioGroupList
import com.gg.uma.feature.personalization.gridcomponent.deepCopyUiMapToLocalSelection
import com.gg.uma.feature.personalization.gridcomponent.getSubmitButtonLabel

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Shows the sheet and sets refineBottomSheet to false when it is dismissed; refineFilterSubmit and
 * trackModalClick are only passed on to the submit and clear-all children.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OpenRefineBottomSheet(
    refineBottomSheet: MutableState<Boolean>,
    refineFilters: State<Map<String, List<RadioGroupList>>>,
    refineFilterSubmit: () -> Unit,
    trackModalClick: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A working copy of refineFilters. Edits made in the sheet stay here until RefineSubmitButton
    // applies them on submit. This map is remembered, so it is built from refineFilters
    // once when the sheet enters composition.
    val localSelection = remember { mutableMapOf<String, MutableList<RadioGroupList>>().apply {
        // The copies are new lists, so every value is mutable as the sheet's selection needs.
        @Suppress("UNCHECKED_CAST")
        deepCopyUiMapToLocalSelection(refineFilters.value, this as MutableMap<String, List<RadioGroupList>>)
    } }
    // A counter whose new values key the LaunchedEffect in BottomSheetRefineContent, so changing
    // it recomputes the submit label from localSelection.
    val updateTitle = remember { mutableIntStateOf(0) }
    // A counter shared by ClearAllButton and RefineSingleSelection, both of which receive the same
    // instance.
    val clearAll = remember{ mutableIntStateOf(0) }
    // fillMaxWidth fixes the width first, so the following fillMaxSize(0.8f) can only limit the
    // height, to 80% of the available maximum.
    ModalBottomSheet(
        onDismissRequest = { refineBottomSheet.value = false},
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize(0.8f),
        sheetState = modalSheetState,
        containerColor = PDSTheme.colorBackgroundOverlay,
        dragHandle = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BottomSheetDefaults.DragHandle()
                // Placing the header in dragHandle keeps the title, close icon and clear-all
                // button above the scrolling body, under the handle.
                RefineSheetHeader(trackModalClick, updateTitle, localSelection, clearAll){
                    hideBottomSheet(coroutineScope, modalSheetState, refineBottomSheet)
                }
            }
        }
    ) {
        // Inside RefineSheetHeader and BottomSheetRefineContent:
        // - The `localSelection` map is a copy of `refineFilters` that holds the user's
        //   temporary selections.
        // - Modifying `localSelection` does not directly update `refineFilters`; both are
        //   handed to RefineSubmitButton, which applies the selection on submit.

        BottomSheetRefineContent(updateTitle, clearAll, refineFilterSubmit, localSelection, refineFilters) {
            hideBottomSheet(coroutineScope, modalSheetState, refineBottomSheet)
        }
    }
}

/**
 * Lays out the option list above a submit button and keeps the button label in sync with
 * localSelection through the updateTitle counter.
 */
@Composable
fun BottomSheetRefineContent(
    updateTitle: MutableState<Int>,
    clearAll: MutableState<Int>,
    refineFilterSubmit: () -> Unit,
    localSelection: MutableMap<String, MutableList<RadioGroupList>>,
    refineFilters: State<Map<String, List<RadioGroupList>>>,
    onHideButtonClick: () -> Unit
) {
    // Computed once, from all selected options across every group flattened into one list; later
    // updates come only from the effect below.
    var submitBtnTitle by remember {
        mutableStateOf(getSubmitButtonLabel(localSelection.values.flatten()))
    }
    // Refresh the submit label whenever the selection signals a title update
    LaunchedEffect(updateTitle.value) {
        // The effect also runs on first composition, so the label is computed a second time right
        // after the initial value.
        submitBtnTitle = getSubmitButtonLabel(localSelection.values.flatten())
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = PDSGlobal.space600)
    ){
        val (submitBtn, optionsList) = createRefs()
        RefineSingleSelection(modifier = Modifier
            .padding(PDSGlobal.space600)
            .constrainAs(optionsList) {
                top.linkTo(parent.top)
                // Linking the list's bottom to the button's top keeps the options from overlapping
                // the button pinned at the bottom.
                bottom.linkTo(submitBtn.top)
            }, clearAll, localSelection, updateTitle)

        RefineSubmitButton(modifier = Modifier
            .padding(PDSGlobal.space600)
            .fillMaxWidth()
            .constrainAs(submitBtn) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }, refineFilters, localSelection, refineFilterSubmit, onHideButtonClick, submitBtnTitle)
    }
}

/**
 * Header row: title on the left, close icon top-right, clear-all button beneath the icon.
 */
@Composable
fun RefineSheetHeader(
    trackModalClick: () -> Unit,
    updateTitle: MutableState<Int>,
    localSelection: MutableMap<String, MutableList<RadioGroupList>>,
    clearAll: MutableState<Int>,
    onHideButtonClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = PDSGlobal.space600, end = PDSGlobal.space600)
    ) {
        val (refineTitle, closeIcon, clearAllBtn) = createRefs()
        // Linking both top and bottom to the close icon centers the title vertically on it.
        SheetTitle(Modifier.constrainAs(refineTitle) {
            top.linkTo(closeIcon.top)
            start.linkTo(parent.start)
            bottom.linkTo(closeIcon.bottom)
        })

        CloseIcon(Modifier.constrainAs(closeIcon) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }, onHideButtonClick)

        // Placed under the close icon and aligned to the end, with width taken from its
        // constraints; it gets the same localSelection and counters as the body.
        ClearAllButton(
            modifier = Modifier.constrainAs(clearAllBtn) {
                top.linkTo(closeIcon.bottom)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }, clearAll, localSelection, updateTitle, trackModalClick
        )
    }
}
