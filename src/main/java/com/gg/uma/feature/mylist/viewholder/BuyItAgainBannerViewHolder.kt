/*
 * Binds the banner model, click callback and a context into the data-bound layout, then makes a
 * tap anywhere on the banner call the activity's launchBuyItAgainTab.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel
import com.dornerel.mcommerce.android.databinding.BuyItAgainLayoutBinding
import com.dornerel.mcommerce.android.ui.MainActivity

class BuyItAgainBannerViewHolder(
    val bindings: BuyItAgainLayoutBinding,
    private val onClick: OnClick<BaseUiModel>,
    val activity: MainActivity?
) : BaseViewHolder<ProductBannerListUiModel>(bindings.root) {
    override fun onBindData(data: ProductBannerListUiModel) {
        bindings.uiModel = data
        bindings.listener = onClick
        // Prefers the activity's application context and falls back to the banner view's own
        // context when no activity was supplied.
        bindings.context = activity?.applicationContext ?: bindings.clBuyItAgainBanner.context
        bindings.executePendingBindings()

        // Set after the binding is flushed, so this listener replaces any click listener the
        // layout binding put on this view.
        bindings.clBuyItAgainBanner.setOnClickListener {
            activity?.launchBuyItAgainTab(false)
        }
    }
}
