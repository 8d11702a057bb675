package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.adapter.SellerGlobalSearchCarouselAdapter
import com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchResultBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The marketplace sellers row of the global search results: the binding shows the header texts,
 * and the carousel below lists the sellers that have matching products.
 */
class SellerGlobalSearchResultViewHolder private constructor(
    private val binding: ViewholderMkpGlobalSearchResultBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val mainViewModel: MainActivityViewModel
) : BaseViewHolder<SellerGlobalSearchUiModel>(binding.root) {

    override fun onBindData(data: SellerGlobalSearchUiModel) {
        binding.dataModel = data
        binding.listener = onClick
        val sellers: List<BaseUiModel> = data.sellers.orEmpty()
        // One carousel adapter per holder; a later bind hands it the latest sellers.
        val adapter = binding.rvMkpGlobalSearchResults.adapter as? SellerGlobalSearchCarouselAdapter
        if (adapter == null) {
            binding.rvMkpGlobalSearchResults.adapter = SellerGlobalSearchCarouselAdapter(sellers, onClick)
        } else {
            adapter.setData(sellers)
        }
        binding.executePendingBindings()
    }

    companion object {
        fun newInstance(
            binding: ViewholderMkpGlobalSearchResultBinding,
            onClick: OnClick<BaseUiModel>,
            mainViewModel: MainActivityViewModel
        ): SellerGlobalSearchResultViewHolder =
            SellerGlobalSearchResultViewHolder(binding, onClick, mainViewModel)
    }
}
