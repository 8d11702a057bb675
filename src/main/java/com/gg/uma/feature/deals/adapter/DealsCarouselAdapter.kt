/*
 * Feeds a list of BaseUiModel items into a RecyclerView. Each item's uiType is a layout resource
 * id that serves as both the view type and the layout onCreateViewHolder inflates. Items arrive
 * through submitList, which appends and redraws everything, or refreshList, which replaces the
 * list and dispatches a DiffUtil result from ClipDealsDiffCallback. An optional maxCarouselSize
 * caps how many items are shown. When Utils.isAdaEnabled() holds, refreshList carries a deal's
 * isLastFocusedItem flag across the swap, and onBindViewHolder clears it after the item is bound.
 */
package com.gg.uma.feature.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneMediumBannerGoogleViewHolder
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewholder.AllCouponItemViewHolder
import com.gg.uma.feature.deals.viewholder.CategoriesViewHolder
import com.gg.uma.feature.deals.viewholder.DealsItemNewViewHolder
import com.gg.uma.feature.deals.viewholder.DealsModuleCardViewHolder
import com.gg.uma.feature.deals.viewholder.HeaderViewHolder
import com.gg.uma.feature.deals.viewholder.SeeAllCardViewHolder
import com.gg.uma.feature.fenrolor.viewholder.WeeklySavingsDealGridItemViewHolder
import com.gg.uma.util.ClipDealsDiffCallback
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DealsModuleCardBinding
import com.dornerel.mcommerce.android.databinding.SeeAllCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCategoriesBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealCardviewItemNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealGridviewItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklySavingsDealGridviewItemBinding

/**
 * onClick is handed to every view holder created here; maxCarouselSize, when non-null, only limits
 * getItemCount and never trims itemList.
 */
class DealsCarouselAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val maxCarouselSize: Int? = null
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    /**
     * Backing list read by the count, type and bind calls; it is public and mutable, so a change
     * made to it elsewhere appears only after a matching notify call.
     */
    var itemList = mutableListOf<BaseUiModel>()
    /**
     * Covers the cast of the when result, whose branches build holders for different model types,
     * to BaseViewHolder<BaseUiModel>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is itself a layout id and goes straight to DataBindingUtil.inflate; a null
        // binding throws IllegalAccessError naming the type, and an unlisted type throws
        // IllegalArgumentException.
        return when (viewType) {
            R.layout.deals_module_card -> {
                DealsModuleCardViewHolder(
                    DataBindingUtil.inflate<DealsModuleCardBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick
                )
            }

            R.layout.see_all_card -> {
                SeeAllCardViewHolder(
                    DataBindingUtil.inflate<SeeAllCardBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick
                )
            }

            // Unlike the other branches, a null binding here fails through !! with a
            // NullPointerException.
            R.layout.viewholder_aem_zone_medium_banner_google -> {
                AEMZoneMediumBannerGoogleViewHolder(
                    DataBindingUtil.inflate<ViewholderAemZoneMediumBannerGoogleBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )!!, onClick
                )
            }

            R.layout.viewholder_categories -> {
                CategoriesViewHolder.create(
                    DataBindingUtil.inflate<ViewholderCategoriesBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick
                )
            }

            R.layout.viewholder_deal_cardview_item_new -> {
                DealsItemNewViewHolder.create(
                    DataBindingUtil.inflate<ViewholderDealCardviewItemNewBinding>(
                        layoutInflater, viewType, parent, false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
                )
            }

            R.layout.viewholder_deal_gridview_item -> {
                AllCouponItemViewHolder.create(
                    DataBindingUtil.inflate<ViewholderDealGridviewItemBinding>(
                        layoutInflater, viewType, parent, false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick
                )
            }

            R.layout.viewholder_header -> {
                HeaderViewHolder.create(
                    DataBindingUtil.inflate<ViewholderHeaderBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick
                )

            }

            R.layout.viewholder_weekly_savings_deal_gridview_item -> {
                WeeklySavingsDealGridItemViewHolder(
                    DataBindingUtil.inflate<ViewholderWeeklySavingsDealGridviewItemBinding>(
                        layoutInflater, viewType, parent, false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick
                )
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        } as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // The flag is reset right after binding, so a deal marked by refreshList keeps the mark
        // for a single bind only; items that are not DealUiModel are left untouched.
        holder.onBindData(itemList[position])
        (itemList[position] as? DealUiModel)?.isLastFocusedItem = false
    }

    override fun getItemCount(): Int {
        // With a cap this returns min(size, max): for max 5, 8 items give 5 and 3 items give 3;
        // with no cap the full size is returned.
        return maxCarouselSize?.let { max ->
            if (itemList.size <= max) itemList.size
            else max
        } ?: itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // uiType must be one of the layout ids handled in onCreateViewHolder, or creating the
        // holder throws.
        return itemList[position].uiType
    }

    fun submitList(list: List<BaseUiModel>) {
        // Appends to what is already held rather than replacing it, so submitting the same list
        // twice shows every item twice; notifyDataSetChanged then rebinds all visible rows without
        // item animations.
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Accessibility: when enabled, the last focused deal flag is carried over
     * to the matching deal in the new list before the update is dispatched.
     */
    fun refreshList(list: List<BaseUiModel>){
        // The diff is computed before itemList is cleared because the callback holds this same
        // list object; clearing first would make it compare an empty list with the new one.
        val diff = DiffUtil.calculateDiff(
            ClipDealsDiffCallback(
                itemList,
                list
            )
        )
        if (Utils.isAdaEnabled()) {
            // Finds the deal in the old list still flagged as last focused and flags the new deal
            // with the same id. This happens after the diff is calculated, so the flag does not
            // affect which items are reported as changed.
            val lastFocusedDealUiModel =
                itemList.firstOrNull { it is DealUiModel && it.isLastFocusedItem } as? DealUiModel
            val dealModel =
                list.firstOrNull { it is DealUiModel && it.id == lastFocusedDealUiModel?.id && lastFocusedDealUiModel.isLastFocusedItem } as? DealUiModel
            dealModel?.isLastFocusedItem = true
        }
        // The new items are copied into the existing list rather than keeping the caller's list.
        // They must be in place before dispatchUpdatesTo, so the rebinds it triggers read the new
        // contents.
        itemList.clear()
        itemList.addAll(list)
        diff.dispatchUpdatesTo(this)
    }
}
