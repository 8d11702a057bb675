/*
 * Shows a weekly ad contextual card whose binding takes no data: onBindData ignores the given
 * model and only flushes pending bindings.
 */
package com.gg.uma.feature.fenrolor.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadContextualCardBinding

class WeeklyAdContextualCardViewHolder(
    val viewBinding: ViewholderWeeklyadContextualCardBinding
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {
    override fun onBindData(data: BaseUiModel) {
        viewBinding.executePendingBindings()
    }
}
