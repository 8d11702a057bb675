/*
 * Shows a bottom sheet whose open state survives recomposition and is opened only when the shared
 * boolean flag is set; the sheet's text comes from string resources, and its click handler gets
 * the fragment, url and the same state holder.
 */
package com.gg.uma.feature.browse.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import com.gg.uma.ui.compose.uimodel.BottomSheetUiModel
import com.gg.uma.ui.compose.util.BottomSheetComponent
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.mcommerce.android.R
import kotlin.jvm.internal.Ref

internal class PDSSheetContent(
    private val updateState: Ref.BooleanRef,
    private val fragment: BrowseFragmentV2,
    private val title: String,
    private val url: String
) {
    @Composable
    operator fun invoke() {
        // The sheet starts as NONE, so nothing shows until the flag requests it.
        val state: MutableState<PDSSheetState> = rememberSaveable { mutableStateOf(PDSSheetState.NONE) }

        // Opens the sheet once, then clears the request flag
        if (updateState.element) {
            state.value = PDSSheetState.OPEN
            // Clearing the flag lets the click handler change the state later without a
            // recomposition forcing OPEN again.
            updateState.element = false
        }

        val uiModel = BottomSheetUiModel(
            title = fragment.getString(R.string.halonav_popup_title, title),
            content = stringResource(R.string.halonav_popup_content),
            topActionText = stringResource(id = com.dornerel.andztp.R.string.continue_text),
            bottomActionText = stringResource(R.string.may_be_later)
        )
        // Sharing the state object lets the handler's changes recompose the sheet.
        BottomSheetComponent(uiModel, state.value, ShowPdsSheetClickHandler(fragment, url, state))
    }
}
