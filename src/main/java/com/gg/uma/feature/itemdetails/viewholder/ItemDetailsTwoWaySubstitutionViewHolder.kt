/*
 * Binds a substituted item row. It gives the layout the model, its adapter position, the activity
 * and item-details view models, and the optional click callback. After binding, it may show the
 * two-way chat tooltip for substitutions.
 */
package com.gg.uma.feature.itemdetails.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.adapter.ItemDetailsAdapter
import com.gg.uma.feature.itemdetails.ui.ToolTipType
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.itemdetails.utils.TwoWayToolTipListener
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWaySubstitutionItemBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ItemDetailsTwoWaySubstitutionViewHolder(
    private val viewBinding: ItemDetailsTwoWaySubstitutionItemBinding,
    private val mainActivityViewModel: MainActivityViewModel,
    private val onClick: OnClickAction<BaseUiModel>?,
    private val toolTipListener: TwoWayToolTipListener,
    private val itemDetailsViewModel: ItemDetailsViewModel
) : BaseViewHolder<ItemDetailsSubstitutionsUiModel>(viewBinding.root) {

    override fun onBindData(data: ItemDetailsSubstitutionsUiModel) {
        viewBinding.model = data
        // The position is read at bind time. It is RecyclerView.NO_POSITION (-1) when the holder
        // is not tied to an adapter position.
        viewBinding.position = adapterPosition
        viewBinding.viewModel = mainActivityViewModel
        viewBinding.itemDetailsViewModel = itemDetailsViewModel
        viewBinding.listener = onClick
        viewBinding.executePendingBindings()
        // This uses the same class-level flag as the out-of-stock holder. Whichever of the two
        // binds a chat-enabled row first shows its tooltip type, and the other never does while
        // the flag stays true.
        if (data.showTwoWayChatIcon() && !ItemDetailsAdapter.isTwoWayChatToolTipShown) {
            ItemDetailsAdapter.isTwoWayChatToolTipShown = true
            toolTipListener.showToolTip(viewBinding.viewTwoWayChatClick, ToolTipType.SUB)
        }

    }


}
