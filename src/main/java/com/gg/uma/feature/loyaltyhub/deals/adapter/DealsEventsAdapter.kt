/*
 * Drives the outer list of the events deals screen. Each row's view type is its item's uiType,
 * which is also a layout resource id, and it becomes an events carousel, a see-all card or a
 * single deal card holder. Rows come from itemList, a copy of the constructor list that submitList
 * later replaces. Bound carousel holders are recorded in eventCarouselViewHolderList. After a clip
 * is recorded in DealsUtils.currentClipEventCarousel, submitList uses these holders to refresh
 * only the matching carousel's inner adapter instead of redrawing every row.
 */
package com.gg.uma.feature.loyaltyhub.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.viewholder.DealsItemNewViewHolder
import com.gg.uma.feature.deals.viewholder.SeeAllViewHolder
import com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel
import com.gg.uma.feature.loyaltyhub.deals.viewholder.EventsCarouselViewHolder
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.SeeAllCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealCardviewItemNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderEventsDealsItemBinding

/**
 * onClick must be non-null whenever see-all or deal-card rows appear, because those holders
 * receive onClick!!; viewModel reaches only the carousel holders.
 */
class DealsEventsAdapter(private var list: List<BaseUiModel>,
                         private val onClick: OnClick<BaseUiModel>? = null,
                         private val viewModel: EventsViewModel? = null) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Rows read by getItemCount, getItemViewType and onBindViewHolder; the constructor list is
     * copied into it once in init.
     */
    var itemList = mutableListOf<BaseUiModel>()

    init {
        itemList = list.toMutableList()
    }

    /**
     * Bound carousel holders, ordered by when they were last bound; submitList matches them
     * against list indexes through adapterPosition.
     */
    var eventCarouselViewHolderList : MutableList<EventsCarouselViewHolder>? = mutableListOf<EventsCarouselViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {

        // viewType is the layout id returned by getItemViewType, so it is passed straight to
        // inflate.
        when (viewType) {

            R.layout.viewholder_events_deals_item -> {
                val binding = DataBindingUtil.inflate<ViewholderEventsDealsItemBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                // inflate returns null when the layout is not a data-binding layout, and creation
                // fails here rather than later.
                binding ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return EventsCarouselViewHolder(
                    binding, onClick, viewModel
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

            R.layout.viewholder_deal_cardview_item_new -> {
                val binding = DataBindingUtil.inflate<ViewholderDealCardviewItemNewBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                binding ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return DealsItemNewViewHolder(
                    binding, onClick!!
                ) as BaseViewHolder<BaseUiModel>
            }

            else -> {
                // Any uiType other than these three layouts fails at creation time.
                throw IllegalArgumentException("Invalid View type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // Each carousel holder is kept once; submitList finds it by its current adapter position.
        (holder as? EventsCarouselViewHolder)?.let { carouselHolder ->
            eventCarouselViewHolderList?.remove(carouselHolder)
            // Removing before adding means a recycled holder is never listed twice and moves to
            // the end.
            eventCarouselViewHolderList?.add(carouselHolder)
        }
        holder.onBindData(itemList[position])
    }

    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int): Int {
        // The uiType doubles as the layout id that onCreateViewHolder switches on.
        return itemList[position].uiType
    }

    /**
     * For example, with currentClipEventCarousel "X" and a carousel whose dataHeader is "X" at
     * index 2, only the holder whose adapterPosition is 2 gets that carousel's dataEvent; if no
     * bound holder sits at index 2, nothing is refreshed.
     */
    fun submitList(itemList: List<BaseUiModel>) {

        // After a clip, only the carousel holding the clipped deal is refreshed
        if(DealsUtils.currentClipEventCarousel.isNotEmpty()) {
            // Items that are not an EventCarouselUiModel are skipped. Only the matching carousel's
            // inner adapter gets new deals, and this adapter's own itemList is left unchanged.
            itemList.forEachIndexed { index, baseUiModel -> if((baseUiModel as? EventCarouselUiModel)?.dataHeader == DealsUtils.currentClipEventCarousel) eventCarouselViewHolderList?.firstOrNull { it.adapterPosition == index }?.let { (it.carouselRecyclerView.adapter as DealsEventsCarouselAdapter).submitList((itemList[index] as EventCarouselUiModel).dataEvent) } }
            // Clearing the marker sends the next call through the full replacement branch.
            DealsUtils.currentClipEventCarousel = ""
        } else {
            // The same list instance is refilled, so the new rows are what getItemCount and
            // onBindViewHolder read.
            this.itemList.clear()
            this.itemList.addAll(itemList)
            // Every row is redrawn, and each carousel holder is bound again with its new data.
            notifyDataSetChanged()
        }
    }

}
