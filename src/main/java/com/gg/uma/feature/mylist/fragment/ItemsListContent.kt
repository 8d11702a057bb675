/*
 * Builds the lazy-list rows of the OCR preview: a header, one editable text field per scanned
 * item, then a footer, in that order. Each row remembers its own text, focus requester, focused
 * flag and auto-focus flag. It hands them to the focus effect, the focus-change handler and the
 * trailing buttons, so all of them work on the same state. The caller-owned isImeOpen and
 * isAnyItemFocused states restart each row's focus effect and decide whether the footer is drawn.
 */
package com.gg.uma.feature.mylist.fragment

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.semantics
import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.textfield.PDSTextField
import com.dornerel.mcommerce.android.R
import kotlin.jvm.internal.Ref

/**
 * LazyColumn content of the OCR preview list: a header item, one editable text
 * field per scanned item, and a footer that is shown only while the keyboard is
 * closed and no item is focused.
 */
internal class ItemsListContent(
    private val itemList: SnapshotStateList<MyListScanOcrUiModel>,
    private val fragment: MyListScanOcrPreviewComposeFragment,
    private val isImeOpen: MutableState<Boolean>,
    private val listState: LazyListState,
    private val isAnyItemFocused: MutableState<Boolean>,
    private val focusManager: FocusManager,
) : (LazyListScope) -> Unit {
    /**
     * Runs with the list's LazyListScope; the header, items and footer calls must keep this order
     * because it is the on-screen order.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {

        lazyColumn.item {
            fragment.ItemsListHeader()
        }

        // Rows are keyed by MyListScanOcrItemKey so the state remembered below stays with its item
        // when other items are removed, and animateItemPlacement can track each row by its key.
        lazyColumn.itemsIndexed(
            items = itemList,
            key = MyListScanOcrItemKey,
        ) { index, item ->
            val textFieldText = remember { mutableStateOf(item.name.orEmpty()) }
            // Remembered per row so the focus effect and the focusRequester modifier use the same
            // instance across recompositions.
            val itemFocusRequester = remember { FocusRequester() }
            val isFocused = remember { mutableStateOf(false) }
            // A plain mutable holder, not snapshot state, so writing it causes no recomposition;
            // because it is remembered, it keeps its value when the focus effect below restarts.
            val hasAutoFocused = remember { Ref.BooleanRef() }

            // Re-runs whenever the keyboard opens or closes.
            LaunchedEffect(isImeOpen.value) {
                // A new key cancels the running coroutine before a new one starts, so each row has
                // at most one active focus effect.
                MyListScanOcrFocusEffect(
                    listState,
                    index,
                    fragment,
                    item,
                    hasAutoFocused,
                    isImeOpen,
                    itemFocusRequester,
                    isFocused,
                )
            }

            // Shows textFieldText, seeded from item.name with null turned into an empty string;
            // edits go to MyListScanOcrNameChanged along with that same state.
            PDSTextField(
                text = textFieldText.value.toString(),
                onValueChange = MyListScanOcrNameChanged(item, textFieldText),
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { focused = isFocused.value }
                    .focusRequester(itemFocusRequester)
                    .onFocusChanged(
                        MyListScanOcrFocusChanged(
                            item,
                            hasAutoFocused,
                            isFocused,
                            isAnyItemFocused,
                            fragment,
                            textFieldText
                        )
                    )
                    .animateItemPlacement(),
                placeHolder = stringResource(R.string.scan_ocr_text_field_hint),
                keyboardActions = KeyboardActions(
                    onDone = MyListScanOcrKeyboardDone(
                        focusManager,
                        fragment
                    )
                ),
                trailingContent = {
                    if (textFieldText.value.isNullOrEmpty() || isFocused.value) {
                        // In the empty-or-focused branch, only a focused, non-empty field gets the
                        // clear button. For example, "milk" while focused shows the clear button,
                        // "" shows no icon, and "milk" while unfocused falls through to the remove
                        // button.
                        if (isFocused.value && textFieldText.value != null && !textFieldText.value.equals(
                                ""
                            )
                        ) {
                            PDSIconButton(
                                onClick = MyListScanOcrClearName(item, textFieldText),
                                modifier = Modifier.focusable(),
                                variant = PDSButtonVariant.TRANSPARENT,
                            ) {
                                PDSCrossSolidIcon(
                                    contentDescription = "clear_text",
                                )
                            }
                        }
                    } else {
                        PDSIconButton(
                            onClick = MyListScanOcrRemoveItemAction(
                                fragment,
                                item,
                                index
                            ),
                            modifier = Modifier.focusable(),
                            variant = PDSButtonVariant.TRANSPARENT,
                        ) { MyListScanOcrRemoveIcon(fragment, item)() }
                    }
                })
        }

        lazyColumn.item {
            // The footer item is always the last row, but it stays empty while the keyboard is
            // open or any row has focus.
            if (!isImeOpen.value && !isAnyItemFocused.value) {
                fragment.ItemsListFooter(itemList)
            }
        }
    }

}
