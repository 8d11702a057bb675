/*
 * Binds one deals category row. It works out whether the row's divider shows, passes the model,
 * adapter position and click listener to the binding, and builds the row's spoken description.
 * Pending bindings are then applied at once.
 */
package com.gg.uma.feature.loyaltyhub.deals.adapter

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoriesV2Binding
import com.dornerel.mcommerce.android.util.Settings

class ViewholderDealsCategoriesV2(
    private val viewBinding: ViewholderDealsCategoriesV2Binding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<CategoriesUiModel>(viewBinding.root) {

    override fun onBindData(data: CategoriesUiModel) {
        data.listSize?.let {
            // If listSize is 5, positions 0 to 3 always show the divider, and position 4 shows it
            // only when expanded. If listSize is null, the existing dividerVisibility is left as
            // it is.
            data.dividerVisibility = if (data.listPosition != (it - 1)) true else data.isExpanded
        }

        viewBinding.model = data
        viewBinding.position = absoluteAdapterPosition
        viewBinding.listener = onClick
        // The description reads as name, count, one-based position such as "3 out of 5", then the
        // expanded or collapsed string.
        viewBinding.mainLayout.contentDescription = data.categoryName +" "+ data.count +" "+ (data.listPosition?.plus(1)) + " out of "+ data.listSize +" " + if (data.isExpanded) {Settings.GetSingltone().appContext.getString(R.string.expanded_button)}else{Settings.GetSingltone().appContext.getString(R.string.collapsed_button)}

        // Applies the bound values right away, so the row shows the new data before the next
        // frame.
        viewBinding.executePendingBindings()
    }
}
