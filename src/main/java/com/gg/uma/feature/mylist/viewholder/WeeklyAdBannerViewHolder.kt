/*
 * Binds the banner model and click listener into the weekly ad layout, then routes taps on the
 * banner container to the item click listener held statically on ProductBannerListAdapter; while
 * that is null, taps do nothing.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.adapter.ProductBannerListAdapter
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel
import com.dornerel.mcommerce.android.databinding.WeeklyAdLayoutBinding

class WeeklyAdBannerViewHolder(val bindings: WeeklyAdLayoutBinding, private val onClick : OnClick<BaseUiModel>) :
    BaseViewHolder<ProductBannerListUiModel>(bindings.root) {
    override fun onBindData(data: ProductBannerListUiModel) {
        bindings.uiModel = data
        bindings.listener = onClick
        bindings.executePendingBindings()

        // Set on every bind; each call replaces the previous click listener on the same view.
        bindings.clWeeklyAdBanner.setOnClickListener {
            ProductBannerListAdapter.itemClickListener?.onItemWeeklyAdBannerBannerClickListener()
        }
    }
}
