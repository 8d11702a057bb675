/*
 * Binds the "see all" card at the end of a deals carousel, setting the model, border, title and
 * click listener on the generated binding. Rewards accumulation offers take a special path.
 */
package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.SeeAllCardBinding

class SeeAllCardViewHolder(private val viewBinding: SeeAllCardBinding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<DealUiModel>(viewBinding.root) {
    override fun onBindData(data: DealUiModel) {
        this.viewBinding.model = data
        // The border is hidden when the module shows tabs. For example, isTabbedModule false
        // leaves the border visible unless the prototype check below overrides it.
        this.viewBinding.isHiddenBorder = data.isTabbedModule
        // The rewards accumulation prototype always hides the border, whatever isTabbedModule was.
        if (data.offerProtoType == "REWARDS_ACCUMULATION") {
            viewBinding.isHiddenBorder = true
            viewBinding.title = viewBinding.root.context.getString(R.string.view_all)
            // Reads the title that was just set and appends the second string with no separator
            // between them.
            viewBinding.itemParentLayoutSeeAll.contentDescription = (viewBinding.title + viewBinding.root.context.getString(com.dornerel.mcommerce.android.R.string.ways_to_boost_your_points))
        }
        // The position handed to the layout is always 0 for this card.
        this.viewBinding.pos = 0
        this.viewBinding.listener = onClick
        this.viewBinding.executePendingBindings()
    }
}

/** The adapters of the deals, events and rewards carousels name the see-all card holder so. */
typealias SeeAllViewHolder = SeeAllCardViewHolder
