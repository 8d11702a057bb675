/*
 * Shows weekly coupons as a carousel. Each model's uiType is used as both the view type and the
 * layout to inflate. Only viewholder_weekly_coupon_new is handled, and any other type throws.
 * Content is replaced in one of two ways. submitList copies the new list and redraws every row.
 * refreshList diffs the old contents against the new ones with ClipDealsDiffCallback and
 * dispatches only the changes. When accessibility is enabled, refreshList also moves the
 * last-focused flag onto the new coupon with the same id.
 */
package com.gg.uma.feature.dashboard.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData
import com.gg.uma.feature.dashboard.home.viewholder.WeeklyCouponNewViewHolder
import com.gg.uma.util.ClipDealsDiffCallback
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyCouponNewBinding

class WeeklyCouponCarouselAdapter(private val onClick: OnClick<BaseUiModel>):
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * This list is owned by the adapter, and both update methods refill it in place rather than
     * replacing the reference.
     */
    internal var itemList: MutableList<BaseUiModel> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.viewholder_weekly_coupon_new -> {
                val binding: ViewholderWeeklyCouponNewBinding? =
                    DataBindingUtil.inflate(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                binding?.run {
                    // The binding holder is cast up to BaseViewHolder<BaseUiModel> so that a
                    // single adapter type can hold it.
                    WeeklyCouponNewViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the model's own uiType value, which onCreateViewHolder compares with
        // layout ids.
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun getItemList(): List<WeeklyCouponUiData> {
        return itemList as List<WeeklyCouponUiData>
    }

    fun submitList(itemList: List<BaseUiModel>) {
        // The caller's elements are copied into the internal list, so later changes to the
        // caller's list object do not change the rows shown.
        this.itemList.clear()
        this.itemList.addAll(itemList)
        this.notifyDataSetChanged()
    }

    fun refreshList(itemList: List<BaseUiModel>) {
        // The callback receives this same mutable list. The diff must therefore be computed before
        // the list is cleared, or the callback would no longer see the old contents.
        val diffcallback = ClipDealsDiffCallback(this.itemList, itemList)
        val result = DiffUtil.calculateDiff(diffcallback)
        if (Utils.isAdaEnabled()) {
            // keep accessibility focus on the same coupon after the refresh
            val oldModel = this.itemList.find { it is WeeklyCouponUiData && it.isLastFocusedItem } as? WeeklyCouponUiData
            // A coupon is marked only if there was a focused old coupon and the new list has one
            // with the same id. If there is no focused old coupon, oldModel is null and nothing is
            // marked.
            val newModel = itemList.find { it is WeeklyCouponUiData && it.id == oldModel?.id && oldModel?.isLastFocusedItem == true } as? WeeklyCouponUiData
            newModel?.isLastFocusedItem = true
        }
        this.itemList.clear()
        this.itemList.addAll(itemList)
        // Updates are dispatched after the list is refilled, so each notified position already
        // reads the new data.
        result.dispatchUpdatesTo(this)
    }
}
