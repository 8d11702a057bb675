/*
 * Binds one halo item of the browse explore section through data binding, passing the layout its
 * model, its list position, the list size and the shared click listener.
 */
package com.gg.uma.feature.browse.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseExploreSectionItemBinding

class BrowseExploreSectionItemViewHolder(
    private val binding: ViewholderBrowseExploreSectionItemBinding,
    private val clickListener: OnClick<BaseUiModel>
) : BaseViewHolder<HaloItemUiModel>(binding.root) {

    override fun onBindData(data: HaloItemUiModel) {}

    /**
     * Unlike the single-argument override, which sets nothing, this overload also passes position
     * and size, then runs pending bindings at once.
     */
    fun onBindData(data: HaloItemUiModel, position: Int, size: Int) {
        binding.model = data
        binding.listPosition = position
        binding.listSize = size
        binding.listener = clickListener
        binding.executePendingBindings()
    }
}
