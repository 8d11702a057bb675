/*
 * Draws a make-to-order radio option in Compose, derives its selected state from the adapter, and
 * forwards its clicks to the bound view's radio button.
 */
package com.gg.uma.feature.productdetail.adapter

import androidx.compose.runtime.Composable
import com.gg.uma.feature.productdetail.ui.MTORadioOptionsView
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.dornerel.mcommerce.android.databinding.ItemMtoRadioBtnLayoutBinding

@Composable
fun RadioOptionsContent(
    data: MTOOptionsUiModel,
    holder: ProductDetailsAdapter.ItemMtoRadioBtnViewHolder,
    adapter: ProductDetailsAdapter,
    binding: ItemMtoRadioBtnLayoutBinding,
) {
    // Selection is position-based: when the holder's position is 3 and mSelectedItem is 3, the
    // option shows as selected unless it is out of stock.
    MTORadioOptionsView(
        model = data,
        isSelected = holder.absoluteAdapterPosition == adapter.mSelectedItem && !data.isOutOfStock,
        1,
        onClick = {
            binding.sectionRadioButtonView.performClick()
        }
    )
}
