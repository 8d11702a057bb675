/*
 * Feeds a RecyclerView from a mutable list of BaseUiModel items and picks each view holder by the
 * item's uiType, which serves as a layout resource id. Only the ultra-skinny Google banner layout
 * is handled, and any other type throws. Items arrive through submitList, which appends and
 * redraws every row, or through refreshList, which replaces the list and dispatches a DiffUtil
 * result so only changed rows update.
 */
package com.gg.uma.feature.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneUltraSkinnyBannerGoogleViewHolder
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.util.ClipDealsDiffCallback
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBinding

class DealsAdBannerAdapter(
    private val onClick: OnClick<BaseUiModel>,
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    var itemList: MutableList<BaseUiModel> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<BaseUiModel> {
        // viewType is the layout id returned by getItemViewType, so a model whose uiType is any
        // other value fails here with IllegalArgumentException.
        return when (viewType) {
            R.layout.viewholder_aem_zone_ultra_skinny_banner_google -> {
                val binding =
                    ViewholderAemZoneUltraSkinnyBannerGoogleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                AEMZoneUltraSkinnyBannerGoogleViewHolder(
                    binding,
                    onClick,
                ) as BaseViewHolder<BaseUiModel>
            }
            else -> {
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseUiModel>,
        position: Int,
    ) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Appends to the existing items instead of replacing them. Submitting the same two items twice
     * leaves four rows.
     */
    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList.addAll(itemList)
        notifyDataSetChanged()
    }

    fun refreshList(itemList: List<BaseUiModel>) {
        // The diff is computed while this.itemList still holds the old items, before the clear and
        // addAll below replace them.
        val diffCallback = ClipDealsDiffCallback(this.itemList, itemList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // With accessibility enabled, the deal that last held focus in the old list passes that
        // flag to the new model with the same id, so focus can be restored after the update. If no
        // deal was focused, dealModel is null and nothing is marked.
        if (Utils.isAdaEnabled()) {
            val dealModel = this.itemList.find { model -> model is DealUiModel && model.isLastFocusedItem } as? DealUiModel
            val focussedModel =
                itemList.find { model ->
                    model is DealUiModel && model.id == dealModel?.id && dealModel.isLastFocusedItem
                } as? DealUiModel
            focussedModel?.isLastFocusedItem = true
        }
        this.itemList.clear()
        this.itemList.addAll(itemList)
        diffResult.dispatchUpdatesTo(this@DealsAdBannerAdapter)
    }
}
