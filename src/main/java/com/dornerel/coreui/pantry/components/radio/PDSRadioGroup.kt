package com.dornerel.coreui.pantry.components.radio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * A labelled group of PDS radio buttons, one per item, of which [selectedValue] is the selected
 * one. Tapping an item reports it through [onSelect]. While nothing is selected the group is in
 * its error state and shows [errorMessage] under the items.
 */
@Composable
fun PDSRadioGroup(
    items: List<String>,
    label: String? = null,
    errorMessage: String? = null,
    modifier: Modifier = Modifier,
    selectedValue: String? = null,
    onSelect: (String) -> Unit
) {
    val isError = selectedValue == null && !errorMessage.isNullOrEmpty()
    Column(
        modifier = modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300)
    ) {
        label?.let {
            PDSText(
                text = it,
                modifier = Modifier.semantics { heading() },
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Medium,
                weight = TextToken.Weight.Bold
            )
        }
        items.forEach { item ->
            PDSRadio(
                selected = item == selectedValue,
                error = isError,
                label = item,
                onClick = { onSelect(item) }
            )
        }
        if (isError) {
            PDSText(
                text = errorMessage.orEmpty(),
                modifier = Modifier.padding(top = PDSGlobal.space100),
                color = TextToken.Color.Error,
                size = TextToken.Size.Small
            )
        }
    }
}
