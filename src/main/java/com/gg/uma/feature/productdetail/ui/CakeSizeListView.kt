package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * Size choice of the custom cake page ("image-radio-card" modifier): the modifier's [name],
 * [subHeading] and [description] over one radio row per option. Picking an option checks it alone
 * and hands the new list, the picked option and the one checked before (null if none) to
 * [onOptionSelected]. Picking the checked option again changes nothing.
 */
@Composable
fun CakeSizeListView(
    options: List<BaseUiModel>,
    name: String,
    subHeading: String,
    description: String,
    minSelect: Int,
    maxSelect: Int,
    onOptionSelected: (List<MTOOptionsUiModel>, MTOOptionsUiModel, MTOOptionsUiModel?) -> Unit = CakeSizeListViewLambda,
) {
    MtoRadioOptionList(options, name, subHeading, description, onOptionSelected)
}

/**
 * Header and single-choice radio rows shared by the size and customization lists.
 */
@Composable
internal fun MtoRadioOptionList(
    options: List<BaseUiModel>,
    name: String,
    subHeading: String,
    description: String,
    onOptionSelected: (List<MTOOptionsUiModel>, MTOOptionsUiModel, MTOOptionsUiModel?) -> Unit,
) {
    val optionList = remember(options) { mutableStateOf(options.filterIsInstance<MTOOptionsUiModel>()) }
    Column(modifier = Modifier.padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200)) {
        PDSText(text = name, size = TextToken.Size.XLarge, weight = TextToken.Weight.Bold)
        if (subHeading.isNotEmpty()) {
            PDSText(text = subHeading, color = TextToken.Color.NeutralMedium, size = TextToken.Size.Small)
        }
        if (description.isNotEmpty()) {
            PDSText(text = description, color = TextToken.Color.NeutralMedium, size = TextToken.Size.Small)
        }
        optionList.value.forEachIndexed { index, option ->
            MTORadioOptionsView(model = option, isSelected = option.isChecked) {
                if (!option.isChecked) {
                    val previous = optionList.value.firstOrNull { it.isChecked }
                    val updated = optionList.value.mapIndexed { i, item -> item.copy(isChecked = i == index) }
                    optionList.value = updated
                    onOptionSelected(updated, updated[index], previous)
                }
            }
        }
    }
}
