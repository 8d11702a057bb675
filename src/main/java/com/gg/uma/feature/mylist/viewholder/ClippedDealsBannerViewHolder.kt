/*
 * Binds the clipped deals banner model, click callback and a context into its layout. A tap on the
 * banner first posts false to the activity view model's showAndHideMyListTabLiveData, then calls
 * launchClippedDealsTab.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel
import com.dornerel.mcommerce.android.databinding.ClippedDealsLayoutBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ClippedDealsBannerViewHolder(
    val bindings: ClippedDealsLayoutBinding,
    private val onClick: OnClick<BaseUiModel>,
    val activity: MainActivity?,
    private val mainActivityViewModel: MainActivityViewModel?
) : BaseViewHolder<ProductBannerListUiModel>(bindings.root) {
    override fun onBindData(data: ProductBannerListUiModel) {
        bindings.uiModel = data
        bindings.listener = onClick
        bindings.context = activity?.applicationContext ?: bindings.clClippedDealsBanner.context
        bindings.executePendingBindings()

        bindings.clClippedDealsBanner.setOnClickListener {
            // postValue delivers on the main thread later, so observers may see this value after
            // launchClippedDealsTab has already run.
            mainActivityViewModel?.showAndHideMyListTabLiveData?.postValue(false)
            activity?.launchClippedDealsTab()
        }
    }
}
