package com.gg.uma.feature.loyaltyhub.deals.adapter

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoriesV2FooterBinding

/**
 * The collapse row that follows the deals of an expanded category. The adapter handles its click
 * (collapsing the category it belongs to) and gives it its accessibility text.
 */
class ViewholderCategoriesFooter(
    private val viewBinding: ViewholderDealsCategoriesV2FooterBinding
) : BaseViewHolder<CategoriesUiModel>(viewBinding.root) {

    override fun onBindData(data: CategoriesUiModel) {
        viewBinding.tvCollapseCategory.text = itemView.context.getString(R.string.collapse)
        viewBinding.executePendingBindings()
    }

    /**
     * The row is read out as the given description, since the whole row is the collapse control.
     */
    fun footerAccessibilityFocus(contentDescription: String) {
        itemView.contentDescription = contentDescription
    }
}
