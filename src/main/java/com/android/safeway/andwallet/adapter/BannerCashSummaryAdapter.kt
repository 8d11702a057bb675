/*
 * Lists banner cash transaction groups, one row per ParentTransactionsItem. Each row shows a fixed
 * "Account Credit" label and a net amount. onBindViewHolder sums that amount from the group's
 * child transactions, with the sign set by the group's transactionType.
 */
package com.android.safeway.andwallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.bannercash.ParentTransactionsItem

class BannerCashSummaryAdapter(
    private var bannerCashHistoryTransactions: List<ParentTransactionsItem>,
) : RecyclerView.Adapter<BannerCashSummaryAdapter.BannerCashSummaryViewHolder>() {

    override fun getItemCount(): Int {
        return bannerCashHistoryTransactions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCashSummaryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_cash_summary_layout, parent, false)
        return BannerCashSummaryViewHolder(view)
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the list.
     */
    fun getObjForPosition(position: Int): ParentTransactionsItem {
        return bannerCashHistoryTransactions[position]
    }

    override fun onBindViewHolder(holder: BannerCashSummaryViewHolder, position: Int) {

        val parentTransactionItem = getObjForPosition(position)
        // The sum starts at zero, so a null or empty transactions list, or a transactionType other
        // than the three handled, shows 0.0.
        var accountAmount = 0.0

        parentTransactionItem.transactions?.forEach {
            // The parent's type is checked for each child, so every child in one group counts with
            // the same sign. A SALE group with approved amounts 5.0 and 2.5 gives -7.5, and a
            // RELOAD group with the same amounts gives 7.5. A null approvedAmount counts as 0.0.
            when (parentTransactionItem.transactionType) {
                "SALE" -> {
                    accountAmount -= it.approvedAmount ?: 0.0
                }

                "RELOAD", "ACTIVATION" -> {
                    accountAmount += it.approvedAmount ?: 0.0
                }
            }
        }
        holder.accountType.text = "Account Credit"
        // Double.toString gives the raw value, such as -7.5 or 10.0, with no currency formatting
        // or rounding.
        holder.accountAmount.text = accountAmount.toString()
    }

    inner class BannerCashSummaryViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        val accountType: TextView = view.findViewById(R.id.account_type)
        val accountAmount: TextView = view.findViewById(R.id.account_amount)
    }
}
