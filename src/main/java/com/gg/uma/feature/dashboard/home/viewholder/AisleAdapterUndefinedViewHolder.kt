package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderAilseAdapterUndefinedBinding

/**
 * Holder for aisle list rows of an unknown type: its layout is an empty container, so there is
 * nothing to bind.
 */
class AisleAdapterUndefinedViewHolder(
    val binding: ViewholderAilseAdapterUndefinedBinding,
) : BaseViewHolder<Unit>(binding.root) {

    override fun onBindData(data: Unit) = Unit
}
