package com.gg.uma.feature.deals.viewholder

import android.view.View
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.uimodel.AllDealsLaunchPadUiModel
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFilterEmptyState
import com.dornerel.mcommerce.android.databinding.ViewholderAllDealsLaunchpadBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * ViewHolder for the All Deals launch pad header.
 *
 * This ViewHolder is responsible for binding the UI components of the "All Deals" launch pad header
 * to the data provided by the [AllDealsLaunchPadUiModel], and for showing the empty state
 * of the deals filter.
 *
 * @property viewBinding The view binding object associated with the layout for this ViewHolder.
 */
class AllDealsLaunchPadHeaderViewHolder(
    private val viewBinding: ViewholderAllDealsLaunchpadBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val allDealsViewModel: DealsAllViewModel,
    private val mainActivityViewModel: MainActivityViewModel
) :
    BaseViewHolder<AllDealsLaunchPadUiModel>(viewBinding.root) {

    companion object {
        private val TAG = AllDealsLaunchPadHeaderViewHolder::class.java.simpleName
    }

    /**
     * Every bind reassigns all variables, so a recycled holder keeps nothing from its previous
     * item.
     */
    override fun onBindData(data: AllDealsLaunchPadUiModel) {
        viewBinding.setData(data)
        viewBinding.listener = onClick
        viewBinding.allDealsViewModel = allDealsViewModel
        viewBinding.mainActivityViewModel = mainActivityViewModel
        viewBinding.rewardCount = data.rewardCount
        viewBinding.lifetimeSavings = data.lifetimeSavings
        viewBinding.executePendingBindings()
    }

    /**
     * When the filter feature is off, the compose view is not touched and keeps whatever
     * visibility the layout gave it.
     */
    fun setContentForFilterEmptyState() {
        if(DealsFeaturesUtils.isAllDealsFilterEnabled) {
            viewBinding.emptyFiltersComposeView.apply {
                visibility = View.VISIBLE
                // Each call replaces the previous composition, so calling this again does not
                // stack empty states.
                setContent {
                    DealsFilterEmptyState(allDealsViewModel)
                }
            }
            viewBinding.executePendingBindings()
        }
    }
}
