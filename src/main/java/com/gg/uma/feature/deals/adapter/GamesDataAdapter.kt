/*
 * Shows a mixed list of game-related cards in a RecyclerView, choosing a view holder for each item
 * from its uiType. The uiType returned by getItemViewType doubles as the layout resource id, so
 * onCreateViewHolder matches it against four layouts and inflates that same id with data binding.
 * Each holder gets the shared onClick and is filled by onBindData with the item at its position.
 * Content is replaced only as a whole through submitList, which redraws every row.
 */
package com.gg.uma.feature.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.viewholder.GamesItemViewHolder
import com.gg.uma.feature.deals.viewholder.HowItWorksViewHolder
import com.gg.uma.feature.deals.viewholder.PrizeRedemptionsItemViewHolder
import com.gg.uma.feature.episodicgames.viewholder.PrizeCatalogViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FaHowItWorksDynamicListItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderGamesCardItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderGamesPrizeRedemptionsItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPrizesGamesItemBinding

class GamesDataAdapter(
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    /**
     * Backing list read for count, view type and bind; it is public and mutable, so changes made
     * outside submitList are not shown until the adapter is notified.
     */
    var itemList: MutableList<BaseUiModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // viewType is the layout id itself, so it is passed straight to inflate; a null
            // binding ends in IllegalAccessError instead of a holder without views.
            R.layout.fa_how_it_works_dynamic_list_item -> {
                DataBindingUtil.inflate<FaHowItWorksDynamicListItemBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )?.let {
                    // The cast only widens the holder's type so all branches share the adapter's
                    // return type.
                    HowItWorksViewHolder(it, onClick) as BaseViewHolder<BaseUiModel>
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_games_card_item -> {
                DataBindingUtil.inflate<ViewholderGamesCardItemBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )?.let {
                    GamesItemViewHolder(it, onClick) as BaseViewHolder<BaseUiModel>
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.viewholder_games_prize_redemptions_item -> {
                DataBindingUtil.inflate<ViewholderGamesPrizeRedemptionsItemBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )?.let {
                    PrizeRedemptionsItemViewHolder(it, onClick)  as BaseViewHolder<BaseUiModel>
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_prizes_games_item -> {
                DataBindingUtil.inflate<ViewholderPrizesGamesItemBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )?.let {
                    PrizeCatalogViewHolder(it, onClick)  as BaseViewHolder<BaseUiModel>
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            else -> {
                // Any uiType that is not one of the four layouts above fails here, when the row is
                // created.
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int) = itemList[position].uiType

    fun submitList(itemList: List<BaseUiModel>) {
        // The new items are copied into the existing list, so later changes to the caller's list
        // do not affect what is shown; notifyDataSetChanged then rebinds every row.
        this.itemList.clear()
        this.itemList.addAll(itemList)
        notifyDataSetChanged()
    }
}
