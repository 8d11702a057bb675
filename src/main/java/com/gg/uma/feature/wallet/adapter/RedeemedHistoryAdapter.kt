package com.gg.uma.feature.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.wallet.viewholder.RedeemedRewardViewHolder
import com.gg.uma.feature.wallet.viewholder.RedeemedRewardsListBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderRedeemedRewardItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRedeemedRewardsListBannerBinding

/**
 * The list banner fills the whole row of the two-column grid; the binding adapter gives this view
 * type the full span.
 */
private const val LIST_BANNER_ITEM_VIEW_TYPE = 999

/**
 * Shows the redeemed rewards of the redeemed history screen, two to a row, and the list banner
 * across the row. The list is the view model's own list, changed in place, so a refresh only
 * needs notifyDataSetChanged.
 */
class RedeemedHistoryAdapter(
    private val dataList: List<BaseUiModel>,
    private val onClick: OnClick<Any>
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == LIST_BANNER_ITEM_VIEW_TYPE) {
            RedeemedRewardsListBannerViewHolder(
                ViewholderRedeemedRewardsListBannerBinding.inflate(inflater, parent, false)
            )
        } else {
            RedeemedRewardViewHolder(
                ViewholderRedeemedRewardItemBinding.inflate(inflater, parent, false), onClick
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = dataList[position]
        when (holder) {
            is RedeemedRewardViewHolder -> (item as? RewardsItemUiData)?.let { holder.onBindData(it) }
            is RedeemedRewardsListBannerViewHolder -> holder.onBindData(item)
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int =
        if (dataList[position].uiType == R.layout.viewholder_redeemed_rewards_list_banner) {
            LIST_BANNER_ITEM_VIEW_TYPE
        } else {
            dataList[position].uiType
        }
}
