/*
 * Shows the order search field as Compose content inside the row's ComposeView; each bind resets
 * that content, and a tap reports the bound YourOrderSearchField through the optional click
 * callback.
 */
package com.gg.uma.feature.itemdetails.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.model.YourOrderSearchField
import com.gg.uma.feature.yourorder.ui.YourOrderSearchFieldUi
import com.dornerel.mcommerce.android.databinding.LayoutYourOrderSearchFieldBinding

class SearchFieldViewHolder(private val viewBinding: LayoutYourOrderSearchFieldBinding,
                            private val onClick: OnClickAction<BaseUiModel>?) : BaseViewHolder<YourOrderSearchField>(viewBinding.root) {
    override fun onBindData(data: YourOrderSearchField) {
        viewBinding.composeView.setContent {
            // Without a callback the tap is ignored.
            YourOrderSearchFieldUi { onClick?.onClickAction(data) }
        }
    }
}
