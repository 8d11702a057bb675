package com.gg.uma.feature.productdetail.ui

import androidx.compose.runtime.Composable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel

/**
 * Customization choice of the custom cake page ("image-radio-list" modifier): the same header and
 * single-choice rows as [CakeSizeListView]; a pick hands the new list, the picked option and the
 * one checked before to [onOptionSelected].
 */
@Composable
fun CakeCustomizationsListView(
    options: List<BaseUiModel>,
    name: String,
    subHeading: String,
    description: String,
    minSelect: Int,
    maxSelect: Int,
    onOptionSelected: (List<MTOOptionsUiModel>, MTOOptionsUiModel, MTOOptionsUiModel?) -> Unit = CakeCustomizationsListViewLambda,
) {
    MtoRadioOptionList(options, name, subHeading, description, onOptionSelected)
}
