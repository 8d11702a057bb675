/*
 * Recycler adapter for the walled garden landing screen that supplies its own view holder for the
 * category carousel layout and leaves every other view type to the base adapter. Layout resource
 * ids serve as view types. It also pushes a product id list into the AEM zone view holders the
 * base adapter tracks, so their carousels can refresh.
 */
package com.gg.uma.feature.wineshop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.walledgarden.adapter.WalledGardenLandingBaseAdapter
import com.gg.uma.common.walledgarden.viewholder.WalledGardenCategoryCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutWalledGardenAdapterCategoryCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class WalledGardenLandingAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel,
    private val isDSSectionHeaderEnabled: Boolean = false,
    val isMtoScreen: Boolean = false
) : WalledGardenLandingBaseAdapter(onClick, viewModel, isDSSectionHeaderEnabled, isMtoScreen) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val bindLayoutItemView = LayoutInflater.from(parent.context)
        val subclassViewHolder: BaseViewHolder<BaseUiModel>
        // A view type equal to the carousel layout id is inflated here with data binding; a null
        // binding throws instead of returning a holder.
        if (viewType == R.layout.layout_walled_garden_adapter_category_carousel) {
            val binding = DataBindingUtil.inflate(
                bindLayoutItemView,
                viewType,
                parent,
                false
            ) as LayoutWalledGardenAdapterCategoryCarouselBinding?
                ?: throw IllegalAccessError("DataBinding Error for $viewType")
            // isMtoScreen is passed through so the carousel holder gets the same screen flag the
            // base adapter was given.
            subclassViewHolder = (WalledGardenCategoryCarouselViewHolder(binding, onClick, isMtoScreen) as BaseViewHolder<BaseUiModel>)
        } else {
            subclassViewHolder = super.onCreateViewHolder(parent, viewType)
        }
        return subclassViewHolder
    }

    /**
     * Walks the base adapter's viewHolders; a null list changes nothing, and only
     * AEMZoneViewHolder entries are refreshed while other holders are skipped.
     */
    fun refreshCarousalState(productIdList: List<String>?) {
        viewHolders.forEach { holder ->
            productIdList?.let {
                if (holder is AEMZoneViewHolder) {
                    holder.refreshCarousalData(productIdList)
                }
            }
        }
    }
}
