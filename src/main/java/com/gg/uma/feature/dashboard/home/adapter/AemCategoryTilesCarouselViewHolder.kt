/*
 * Binds one category tile by setting the item, the click handler and the optional category
 * listener on the data-binding layout, then flushing the bindings at once. The tile image is
 * resized to the 72 dimensions only when the item is an AEMZoneUiModel with the L2 authorable flag
 * and the click handler is a ProductListL2Fragment.
 */
package com.gg.uma.feature.dashboard.home.adapter

import android.view.ViewGroup

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.productlistl2.ui.ProductListL2Fragment
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemCategoryTilesItemBinding

class AemCategoryTilesCarouselViewHolder(
    private val viewBinding: ViewholderAemCategoryTilesItemBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val onCategoryEventListener: OnCategoryEventListener? = null
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        // Any model that is not an AEMZoneUiModel sets the binding variable to null instead of
        // failing.
        viewBinding.aemCategoryUiModel = if (data is AEMZoneUiModel) data else null
        viewBinding.itemClickListener = onClick

        // When the listener is null, the binding's earlier listener value is left as it was.
        onCategoryEventListener?.let { listener ->
            viewBinding.categoryEventListener = listener
        }
        // Applies the new variables now instead of on the next frame, so a recycled view does not
        // briefly show its previous item.
        viewBinding.executePendingBindings()


        if (data is AEMZoneUiModel && data.isL2AuthorableCategoryEnabled() && onClick is ProductListL2Fragment) {
            updateImageSizeForL2Categories()
        }
    }


    private fun updateImageSizeForL2Categories() {
        // Changes the existing layout params in place, setting width and height to the pixel sizes
        // of the width_72 and height_72 dimensions.
        val layoutParams: ViewGroup.LayoutParams = viewBinding.ivAemCategory.layoutParams
        layoutParams.width = viewBinding.root.resources.getDimensionPixelSize(
            R.dimen.width_72
        )
        layoutParams.height = viewBinding.root.resources.getDimensionPixelSize(
            R.dimen.height_72
        )
    }

}
