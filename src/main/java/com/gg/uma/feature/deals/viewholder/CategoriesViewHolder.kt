/*
 * Binds a category row and hands the click listener and the row's adapter position to the layout
 * binding, which reports both on a tap.
 */
package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderCategoriesBinding

/**
 * A deals category row (viewholder_categories); a tap reports the category and its position.
 */
class CategoriesViewHolder(
    private val viewBinding: ViewholderCategoriesBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<CategoriesUiModel>(viewBinding.root) {

    override fun onBindData(data: CategoriesUiModel) {
        viewBinding.model = data
        // The position is captured at bind time, so a tap reports the position from the last bind.
        viewBinding.position = absoluteAdapterPosition
        viewBinding.listener = onClick
        // Applies the bindings now rather than on the next frame, so a recycled row never briefly
        // shows the previous category.
        viewBinding.executePendingBindings()
    }

    companion object {
        fun create(viewBinding: ViewholderCategoriesBinding, onClick: OnClick<BaseUiModel>) =
            CategoriesViewHolder(viewBinding, onClick)
    }
}
