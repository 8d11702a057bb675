/*
 * Shows one events carousel's row of deal cards and see-all cards, again using each item's uiType
 * as the layout id. submitList swaps in new rows incrementally. It first computes a DiffUtil
 * result between the current itemList and the incoming list through ClipDealsDiffCallback. It then
 * replaces the contents and dispatches only the changed positions. When Utils.isAdaEnabled() is
 * true, the deal that held accessibility focus in the old list is flagged again in the new list.
 */
package com.gg.uma.feature.loyaltyhub.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewholder.DealsItemNewViewHolder
import com.gg.uma.feature.deals.viewholder.SeeAllViewHolder
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel
import com.gg.uma.util.ClipDealsDiffCallback
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.SeeAllCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealCardviewItemNewBinding

/**
 * onClick must be non-null for both row types, because each holder receives onClick!!.
 */
class DealsEventsCarouselAdapter(
    private var list: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>? = null,
    private val viewModel: EventsViewModel? = null
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Holds the current rows; submitList mutates this instance in place instead of reassigning it.
     */
    var itemList = mutableListOf<BaseUiModel>()

    init {
        itemList = list.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {

        when (viewType) {

            R.layout.viewholder_deal_cardview_item_new -> {
                val binding = DataBindingUtil.inflate<ViewholderDealCardviewItemNewBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                // Throws if the inflated layout has no data binding.
                binding ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return DealsItemNewViewHolder(
                    binding, onClick!!
                ) as BaseViewHolder<BaseUiModel>
            }

            R.layout.see_all_card -> {
                val binding = DataBindingUtil.inflate<SeeAllCardBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                binding ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return SeeAllViewHolder(binding, onClick!!) as BaseViewHolder<BaseUiModel>
            }



            else -> {
                // Only deal-card and see-all layouts are accepted here.
                throw IllegalArgumentException("Invalid View type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    fun submitList(itemList: List<BaseUiModel>) {
        // calculateDiff runs now, while this.itemList still holds the old rows; computing it after
        // the clear below would compare the new list with itself.
        val diffResult =this.itemList?.let { ClipDealsDiffCallback(it, itemList) }?.let {
            DiffUtil.calculateDiff(
                it
            )
        }

        // Carry the accessibility focus over to the same deal in the new list
        if ( Utils.isAdaEnabled()) {
            // Only the first DealUiModel flagged isLastFocusedItem in the old rows counts.
            val clickedDeal = this.itemList?.firstOrNull { it is DealUiModel && it.isLastFocusedItem == true } as? DealUiModel
            // The match is by id, so if old deal 42 was focused, the new list's deal with id 42 is
            // flagged; with no id match, no item is flagged.
            val itemToFocus = clickedDeal?.let { cd-> itemList?.firstOrNull { it is DealUiModel && it.id == cd.id && cd.isLastFocusedItem == true} as? DealUiModel}
            itemToFocus?.isLastFocusedItem = true
        }

        // Contents must be swapped before dispatching, so rebinds triggered by the diff read the
        // new rows.
        this.itemList?.clear()
        this.itemList?.addAll(itemList)

        // Only positions the callback reports as changed are notified, not the whole carousel.
        diffResult?.dispatchUpdatesTo(this)
    }
}
