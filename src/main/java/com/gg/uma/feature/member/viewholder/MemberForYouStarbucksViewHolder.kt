/*
 * Binds the Starbucks offers section by giving the layout the listener and model. It fills a
 * nested list of deals through MemberForYouTabAdapter.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.adapter.MemberForYouTabAdapter
import com.gg.uma.feature.member.uimodel.MemberForYouStarbucksUiModel
import com.dornerel.mcommerce.android.databinding.LayoutMemberForYouStarbucksOffersBinding

class MemberForYouStarbucksViewHolder(
    private val binding: LayoutMemberForYouStarbucksOffersBinding,
    private val onClick: OnClick<BaseUiModel>
): BaseViewHolder<MemberForYouStarbucksUiModel>(binding.root) {

    companion object {
        private val TAG = MemberForYouStarbucksViewHolder::class.java
    }

    override fun onBindData(data: MemberForYouStarbucksUiModel) {
        binding.listener = onClick
        binding.model = data
        // A recycled holder keeps its adapter, so rebinding only submits the new list. An adapter
        // is built only when none is attached or the attached one is another type.
        val adapter = binding.rvMemberForYouStarbucksOffers.adapter as? MemberForYouTabAdapter
        if (adapter != null) {
            adapter.submitList(data.starbucksList)
        } else {
            val newAdapter = MemberForYouTabAdapter(data.starbucksList, onClick)
            binding.rvMemberForYouStarbucksOffers.adapter = newAdapter
        }
        binding.executePendingBindings()
    }
}
