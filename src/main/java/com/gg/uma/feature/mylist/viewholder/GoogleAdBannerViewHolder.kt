/*
 * Binds an ad banner model and the shared click callback into its data-bound layout. Pending
 * bindings are flushed at once so a recycled holder shows the new banner immediately.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel
import com.dornerel.mcommerce.android.databinding.GoogleAdsLayoutBinding

class GoogleAdBannerViewHolder(
    val bindings: GoogleAdsLayoutBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<ProductBannerListUiModel>(bindings.root) {
    override fun onBindData(data: ProductBannerListUiModel) {
        bindings.uiModel = data
        bindings.listener = onClick
        bindings.executePendingBindings()
    }
}
