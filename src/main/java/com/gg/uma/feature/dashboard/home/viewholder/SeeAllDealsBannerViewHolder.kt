/*
 * Binds a see-all-deals banner: its UI model and the shared click listener go on the generated
 * binding, which is then applied at once.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllDealsBannerBinding

/**
 * Unlike the other holders here, bindings is public, so outside code can reach the generated views
 * directly.
 */
class SeeAllDealsBannerViewHolder(
    val bindings: ViewholderSeeAllDealsBannerBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<SeeAllDealsBannerUiModel>(bindings.root) {

    override fun onBindData(data: SeeAllDealsBannerUiModel) {
        bindings.run {
            this.uiModel = data
            this.listener = onClick
            executePendingBindings()
        }
    }
}
