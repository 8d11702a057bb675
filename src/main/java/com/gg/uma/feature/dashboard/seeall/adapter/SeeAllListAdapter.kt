/*
 * Shows a mixed list of coupon grid cards, subtitles and savings entries in a RecyclerView. Each
 * model's uiType is a layout resource id, and onCreateViewHolder switches on it to inflate that
 * layout and pick the matching holder. The adapter keeps its own mutable copy of the items.
 * refreshDeals replaces that copy and animates the change through a DiffUtil result built with
 * ClipDealsDiffCallback. Subtitle rows are set to span every column of a staggered grid.
 */
package com.gg.uma.feature.dashboard.seeall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.SavingsSeeAllViewHolder
import com.gg.uma.feature.dashboard.seeall.viewholder.SeeAllSubTitleViewHolder
import com.gg.uma.feature.deals.viewholder.AllCouponItemViewHolder
import com.gg.uma.util.ClipDealsDiffCallback
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderDealGridviewItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllSavingsItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSubtitleBinding
import com.dornerel.mcommerce.android.util.isNull

class SeeAllListAdapter(private var itemList: List<BaseUiModel>, private val onClick: OnClick<BaseUiModel>) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Owned copy of the items. The constructor list is read only once, in init, so later updates
     * go through refreshDeals and never touch the caller's list.
     */
    private val seeAllItemList: MutableList<BaseUiModel> = mutableListOf()

    init {
        this.seeAllItemList.addAll(itemList)
    }

    override fun getItemCount(): Int {
        return seeAllItemList.size
    }

    /**
     * The returned view type is a layout id, which must be one of the three layouts handled in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return seeAllItemList[position].uiType
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {

        val inflater = LayoutInflater.from(parent.context)
        // An unknown view type throws IllegalArgumentException, and a null binding throws
        // IllegalAccessError. The unchecked cast is needed because each holder is typed on its own
        // model class, not on BaseUiModel.
        return (when (viewType) {
            R.layout.viewholder_deal_gridview_item -> {
                DataBindingUtil.inflate<ViewholderDealGridviewItemBinding?>(inflater, viewType, parent, false)?.let { binding ->
                    AllCouponItemViewHolder(binding, onClick)
                }
            }
            R.layout.viewholder_subtitle -> {
                DataBindingUtil.inflate<ViewholderSubtitleBinding?>(inflater, viewType, parent, false)?.let { binding ->
                    SeeAllSubTitleViewHolder(binding)
                }
            }
            R.layout.viewholder_see_all_savings_item -> {
                DataBindingUtil.inflate<ViewholderSeeAllSavingsItemBinding?>(inflater, viewType, parent, false)?.let { binding ->
                    SavingsSeeAllViewHolder(binding, onClick)
                }
            }
            else -> throw IllegalArgumentException("Invalid View type: $viewType")
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")) as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // Hands the model at this position to whichever holder onCreateViewHolder built for its
        // uiType.
        seeAllItemList[position].let { item ->
            holder.onBindData(item)
        }

        //This is to make the header full width for MultiView Layout
        if (holder is SeeAllSubTitleViewHolder) {
            // The params are cast to the StaggeredGridLayoutManager type, so this branch assumes
            // the list is laid out by a staggered grid.
            val layoutParams = holder.itemView.layoutParams
            val staggeredGridLayoutManager = layoutParams as StaggeredGridLayoutManager.LayoutParams
            val layoutParamsStaggeredDefault = if (staggeredGridLayoutManager.isNull()) {
                StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT
                )
            } else staggeredGridLayoutManager
            // Full span lets the subtitle stretch across all columns instead of sitting in one.
            layoutParamsStaggeredDefault.isFullSpan = true

        }
    }

    fun refreshDeals(itemList: List<BaseUiModel>) {
        // The diff is computed while the old items are still in place, because the callback is
        // given seeAllItemList itself.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(ClipDealsDiffCallback(seeAllItemList, itemList))
        seeAllItemList.clear()
        seeAllItemList.addAll(itemList)
        // Dispatching after the swap means getItemCount already matches the notifications. For
        // example, going from 5 to 3 items, the removals are computed against the old 5 and
        // reported once the count is 3.
        diffResult.dispatchUpdatesTo(this)
    }
}
