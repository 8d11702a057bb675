/*
 * Renders a screen for picking which shopping list to save to, or for starting a new list.
 * ChangeShoppingListPage observes view-model LiveData (the current selection, the custom lists and
 * the progress-bar state) and draws a header, a one-shot Lottie animation, one radio row per list
 * through ListItem, and a bottom bar through ChangeOrCreateBottomBar. Tapping a row posts that
 * list's data model to selectedChangeList, whose observed value re-renders the radio selection and
 * the Save button's enabled state. Back, go-to-list, save and create actions leave the screen only
 * through clickAction.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.pantry.components.header.PDSSectionHeader
import com.dornerel.coreui.pantry.components.radio.PDSRadio
import com.dornerel.coreui.pantry.util.shadowCustom
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun ChangeShoppingListPage(
    shoppingListViewModel: ShoppingListViewModel,
    mainActivityViewModel: MainActivityViewModel,
    clickAction: (ShoppingListClickAction) -> Unit,
) {
    // The animation comes from a raw resource and plays a single time (iterations = 1) instead of
    // looping.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.my_list_scan_ocr_food))
    val progress by animateLottieCompositionAsState(composition = composition, iterations = 1)
    // The list chosen on this screen; it is null until a row is tapped or the view model sets
    // selectedChangeList.
    val currentlyAddedList by shoppingListViewModel.selectedChangeList.observeAsState()
    // Kept as a State object and read through .value below, so a null value simply draws no rows.
    val customListDataState = shoppingListViewModel.customListDataFromXAPI.observeAsState()

    val showProgressBar = shoppingListViewModel.isMyListProgressBarShown.observeAsState()

    // The bottom bar gets lambdas rather than values: selectedListId reads the observed selection,
    // and currentlyAddedList reads shoppingListDataModel. Save compares the two, and GoToList
    // passes the selection even when it is null.
    Scaffold(topBar = {
        PDSL2Header(title = buildAnnotatedString {
            append(
                stringResource(R.string.change_or_create_list)
            )
        }, onBackAction = { clickAction(ShoppingListClickAction.OnBackPressed) })
    }, bottomBar = {
        ChangeOrCreateBottomBar(selectedListId = { currentlyAddedList?.listId }, onGoToListClicked = {
            clickAction(ShoppingListClickAction.GoToList(currentlyAddedList))
        }, onSaveClicked = {
            clickAction(ShoppingListClickAction.SaveToList)
        }, currentlyAddedList = { shoppingListViewModel.shoppingListDataModel })
    }) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(innerPadding)
            .background(PDSTheme.colorBackgroundSunken)
            .fillMaxSize()) {
            // While the loading state equals Loading, the progress dialog replaces the whole list
            // content, including the animation and the create button.
            if (shoppingListViewModel.shoppingListScreenLoadingState.value == ShoppingListViewModel.ScreenLoadingState.Loading) {
                ShowProgressDialog()
            } else {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(18.dp)) {
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = Modifier.height(120.dp)
                    )
                    PDSSectionHeader(
                        title = AnnotatedString(stringResource(R.string.save_to)),
                        modifier = Modifier.semantics {
                            contentDescription = "Save to"
                        })
                    // Each row gets its position and the total for its spoken "n of m" text. For
                    // example, with three lists the second row says "2 of 3". A divider follows
                    // every row, including the last one.
                    customListDataState.value?.forEachIndexed { index, contextualCardData ->
                        ListItem(
                            customList = contextualCardData,
                            selectedListId = { currentlyAddedList?.listId },
                            onListIItemClicked = {
                                onListItemClicked(shoppingListViewModel
                                    , it)
                            },
                            index = index,
                            totalListCount = customListDataState.value?.size ?: 0
                        )
                        Divider(
                            modifier = Modifier.padding(horizontal = PDSGlobal.space400),
                            color = PDSTheme.colorOutlineNeutralLow,
                            thickness = PDSGlobal.borderWidth100
                        )
                    }

                    // Creating a list is not handled here; it only sends NavigateToCreateList to
                    // the caller.
                    PDSButton(
                        text = stringResource(R.string.create_new_list),
                        modifier = Modifier
                            .padding(vertical = 10.dp)
                            .align(Alignment.CenterHorizontally),
                        variant = PDSButtonVariant.OUTLINED, onClick = {
                            clickAction(ShoppingListClickAction.NavigateToCreateList)
                        }, size = PDSButtonSize.SMALL)

                }
            }
            // This runs after the content in the same Box, so the dialog is drawn on top and does
            // not depend on the loading state. A null state, or isProgressBarShown being false,
            // shows nothing.
            showProgressBar.value?.let {
                if (it.isProgressBarShown)
                    ShowProgressDialog()
            }
        }


    }
}
/**
 * A null card is ignored. Otherwise the card is converted through the view model and posted, so
 * the new selection arrives on the main thread later rather than during this call.
 */
private fun onListItemClicked(model: ShoppingListViewModel, it: ContextualCardData?) {
    if (it != null) {
        model.selectedChangeList.postValue(model.getShoppingListDataModel(it))
    }
}

/**
 * A row counts as selected when the card's listId equals the current result of selectedListId().
 */
@Composable
fun ListItem(customList: ContextualCardData, selectedListId: () -> String?, onListIItemClicked: (ContextualCardData) -> Unit, index: Int, totalListCount: Int) {
    // clearAndSetSemantics drops the radio's own semantics, so a screen reader hears only this
    // text. A selected card titled Weekly at index 0 of 3 is read as "Selected Weekly 1 of 3".
    Box(modifier = Modifier
        .clearAndSetSemantics {
            if (customList.listId == selectedListId()) {
                contentDescription =
                    "Selected ${customList.title} ${index + 1} of $totalListCount"
            } else {
                contentDescription =
                    "Unselected ${customList.title} ${index + 1} of $totalListCount"
            }
            // Only unselected lists are announced as selectable buttons
            if (customList.listId != selectedListId()) {
                role = Role.Button
                // The accessibility action calls the same handler as a tap on the radio and
                // returns true to report that it was handled. The selected row gets no such
                // action, although its radio stays tappable.
                onClick("Select") {
                    onListIItemClicked(customList)
                    true
                }
            }

        }
    ) {
        // The visible radio uses the same id comparison as the spoken text. Tapping an
        // already-selected row converts and posts the same list again.
        PDSRadio(selected = customList.listId == selectedListId(), modifier = Modifier
            .padding(horizontal = PDSGlobal.space400, vertical = 10.dp)
            .fillMaxWidth(), label = customList.title, onClick = { onListIItemClicked(customList) })
    }
}

@Composable
fun ChangeOrCreateBottomBar(selectedListId: () -> String?,
                            onGoToListClicked: () -> Unit,
                            onSaveClicked: () -> Unit,
                            currentlyAddedList: () -> ShoppingListDataModel?) {
    // IntrinsicSize.Min makes the row only as tall as its tallest child needs. Because the shadow
    // comes before the background and the padding after it, the shadow sits outside the filled
    // area and the padding inside it.
    Row(modifier = Modifier
        .height(IntrinsicSize.Min)
        .shadowCustom(
            color = PDSGlobal.shadowLowBottomColor,
            shapeRadius = PDSGlobal.borderRadius0,
            offsetX = PDSGlobal.shadowLowBottomX.dp,
            offsetY = PDSGlobal.shadowLowBottomY.dp,
            blurRadius = PDSGlobal.shadowLowBottomBlur.dp
        )
        .background(color = PDSTheme.colorForegroundOnPrimary)
        .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(18.dp),
        verticalAlignment = Alignment.Top) {
        // The two buttons share the width equally through weight(1f).
        Box(modifier = Modifier.weight(1f)) {
            // This button is always enabled, so it fires even when nothing is selected.
            PDSButton(text = stringResource(R.string.go_to_list),
                modifier = Modifier
                    .fillMaxWidth(),
                variant = PDSButtonVariant.OUTLINED,
                size = PDSButtonSize.LARGE,
                onClick = {
                    onGoToListClicked()
                })
        }
        // With no selection and a null shoppingListDataModel, both ids are null and Save stays
        // disabled. Picking a list with id A while the model holds B enables it.
        Box(modifier = Modifier.weight(1f)) {
            // Save is enabled only while the selected list's id differs from the id from
            // shoppingListDataModel (a list other than the item's own is chosen).
            PDSButton(
                text = stringResource(com.dornerel.andztp.R.string.save),
                modifier = Modifier
                    .fillMaxWidth(),
                variant = PDSButtonVariant.FILLED,
                size = PDSButtonSize.LARGE,
                enabled = selectedListId() != currentlyAddedList()?.listId,
                onClick = {
                    onSaveClicked()

                })
        }
    }
}
