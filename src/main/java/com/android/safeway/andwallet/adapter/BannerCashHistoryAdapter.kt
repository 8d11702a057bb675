/*
 * Shows a mixed list of banner cash history rows, where each item is either a
 * BannerCashHistoryTime or a BannerCashHistoryCredit. getItemViewType maps each item's class to a
 * layout id. onCreateViewHolder inflates that layout through data binding and picks the holder by
 * the same id. onBindViewHolder casts the item to match the holder and sets it as the layout's
 * data variable.
 */
package com.android.safeway.andwallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.BannerCashHistoryCredit
import com.android.safeway.andwallet.model.BannerCashHistoryTime
import com.android.safeway.andwallet.model.BannerCashItem
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.isAdaEnabled

class BannerCashHistoryAdapter(
    private var bannerCashHistoryItems: List<BannerCashItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces the whole list and redraws every row with no diffing, so even an unchanged list
     * rebinds all items.
     */
    fun setItems(bannerCashHistoryItems: List<BannerCashItem>) {
        this.bannerCashHistoryItems = bannerCashHistoryItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return bannerCashHistoryItems.size
    }

    /**
     * viewType is the layout resource id returned by getItemViewType, so it is inflated directly.
     * Any id other than the time layout gets the credit holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return if (viewType == R.layout.wallet_banner_cash_history_time) {
            BannerCashHistoryTimeViewHolder(binding!!)
        } else {
            BannerCashHistoryCreditViewHolder(binding!!)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val historyItem = bannerCashHistoryItems[position]
        // The casts rely on getItemViewType having chosen the holder from this same item's class.
        // A BannerCashItem of any other kind gets the credit layout and then throws
        // ClassCastException at the credit cast.
        if (holder is BannerCashHistoryTimeViewHolder) {
            holder.bind(historyItem as BannerCashHistoryTime)
        } else if (holder is BannerCashHistoryCreditViewHolder) {
            holder.bind(historyItem as BannerCashHistoryCredit)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A layout id is used as the view type so onCreateViewHolder can inflate it with no
        // separate lookup.
        return if (bannerCashHistoryItems[position] is BannerCashHistoryTime) R.layout.wallet_banner_cash_history_time else R.layout.wallet_banner_cash_history_credit
    }

    inner class BannerCashHistoryCreditViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(historyItem: BannerCashHistoryCredit) {
            // When the credit_usage view's context passes isAdaEnabled(), the credit usage value
            // as text is passed to Utils.announceIndividualNumbers for that view, before the
            // binding updates the row.
            if (binding.root.findViewById<TextView>(R.id.credit_usage).context.isAdaEnabled()) {
                Utils.announceIndividualNumbers(
                    binding.root.findViewById<TextView>(R.id.credit_usage),
                    historyItem.creditUsage.toString()
                )
            }
            binding.setVariable(BR.data, historyItem)
            // executePendingBindings applies the values now rather than on the next frame, so a
            // recycled row does not briefly show the previous item.
            binding.executePendingBindings()
        }
    }

    inner class BannerCashHistoryTimeViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(historyItem: BannerCashHistoryTime) {
            binding.setVariable(BR.data, historyItem)
            binding.executePendingBindings()
        }
    }
}
