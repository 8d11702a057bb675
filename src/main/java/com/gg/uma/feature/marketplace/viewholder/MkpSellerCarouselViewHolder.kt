/*
 * Fills a nested seller list with the SellerListUiModel's items. The first bind creates a
 * MkpSellerListCardAdapter. Later binds of a reused holder resubmit to that same adapter instead
 * of replacing it. Item animations are switched off, so list updates appear without animating.
 */
package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.adapter.MkpSellerListCardAdapter
import com.gg.uma.feature.marketplace.model.SellerListItem
import com.gg.uma.feature.marketplace.uimodel.SellerListUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerListCardBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class MkpSellerCarouselViewHolder(
    private val binding: ViewholderMkpSellerListCardBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<SellerListUiModel>(binding.root) {

    override fun onBindData(data: SellerListUiModel) {
        binding.listener = onClick
        
        // Configure RecyclerView
        binding.mkpLandingV2RvSellerList.apply {
            // Disable item animations
            itemAnimator = null
            
            // Only create a new adapter if one doesn't exist
            if (adapter == null) {
                // The cast to List<SellerListItem> is unchecked, so elements are not type-checked
                // here. The same list goes to the constructor and then again through submitData.
                val newAdapter = MkpSellerListCardAdapter(data.list as List<SellerListItem>, onClick).apply {
                    submitData(data.list)
                }
                // Attached only once. After this, the else branch handles every later bind.
                adapter = newAdapter
            } else {
                // Update existing adapter
                (adapter as MkpSellerListCardAdapter).submitData(data.list as List<SellerListItem>)
            }
        }
        
        // Applies the listener binding before the row is measured.
        binding.executePendingBindings()
    }
}
