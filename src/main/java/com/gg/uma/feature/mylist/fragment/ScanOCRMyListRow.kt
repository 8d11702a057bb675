package com.gg.uma.feature.mylist.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.textfield.PDSTextField
import com.dornerel.mcommerce.android.R

/**
 * One editable row of the OCR review list: the scanned text of the row at [position] with a
 * remove button. Each edit goes to [onTextChanged]; the remove button calls [itemDeleted]. When
 * the field gains focus, [lazyFocusHandler] (if any) is told.
 */
@Composable
fun ScanOCRMyListRow(
    itemList: SnapshotStateList<MyListScanOcrUiModel>,
    position: Int,
    lazyFocusHandler: (() -> Unit)?,
    itemDeleted: () -> Unit,
    onTextChanged: (String) -> Unit,
) {
    val item = itemList.getOrNull(position) ?: return
    // Keyed by the row id, so a row that moves keeps its own text.
    val textState = remember(item.id) { mutableStateOf(item.name.orEmpty()) }
    PDSTextField(
        value = textState.value,
        onValueChange = { text ->
            textState.value = text
            onTextChanged(text)
        },
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                if (focusState.isFocused) lazyFocusHandler?.invoke()
            },
        placeholder = stringResource(R.string.scan_ocr_text_field_hint),
        trailing = {
            PDSIconButton(
                onClick = itemDeleted,
                variant = PDSButtonVariant.TRANSPARENT,
            ) {
                Icon(
                    painter = painterResource(id = com.dornerel.andztp.R.drawable.trash_outlined_24),
                    contentDescription = stringResource(R.string.remove_list_item, item.name.orEmpty())
                )
            }
        }
    )
}
