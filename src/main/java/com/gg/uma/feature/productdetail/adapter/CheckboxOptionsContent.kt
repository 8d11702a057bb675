/*
 * Draws a make-to-order checkbox option in Compose and forwards its clicks to the bound view's
 * checkbox, so the existing view click handling still does the work.
 */
package com.gg.uma.feature.productdetail.adapter

import androidx.compose.runtime.Composable
import com.gg.uma.feature.productdetail.ui.MTOCheckBoxOptionsView
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.dornerel.mcommerce.android.databinding.ItemMtoCheckboxLayoutBinding

@Composable
fun CheckboxOptionsContent(
    data: MTOOptionsUiModel,
    binding: ItemMtoCheckboxLayoutBinding,
) {
    // A disabled option never shows as selected, even when its model is checked.
    MTOCheckBoxOptionsView(
        model = data,
        isSelected = data.isChecked && !data.disableView,
        1,
        onClick = {
            binding.sectionCheckboxButtonView.performClick()
        }
    )
}
