/*
 * Binds a fixed list of SubstitutionViewItem rows to three kinds of view holder, chosen by each
 * item's type. Before binding, the adapter writes values computed from the whole list into the
 * item: header flags, per-type counts and first-item subheader visibility. Those values are
 * recomputed from the full list on every bind. Only review-item holders receive the approve/refund
 * click listener.
 */
package com.gg.uma.feature.reviewsubstitutions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem
import com.gg.uma.feature.reviewsubstitutions.viewholder.ItemOutOfStockViewHolder
import com.gg.uma.feature.reviewsubstitutions.viewholder.ReviewSubstitutionsHeaderViewHolder
import com.gg.uma.feature.reviewsubstitutions.viewholder.ReviewSubstitutionsItemViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemOutOfStockBinding
import com.dornerel.mcommerce.android.databinding.ItemReviewSubstitutionBinding
import com.dornerel.mcommerce.android.databinding.ItemReviewSubstitutionHeaderBinding

// View types: 1 = header, 2 = review item, 3 = out-of-stock item
class ReviewSubstitutionsAdapter(
    private val substitutionsList: List<SubstitutionViewItem>,
    private val approveRefundClickListener: View.OnClickListener,
) : RecyclerView.Adapter<BaseViewHolder<SubstitutionViewItem>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<SubstitutionViewItem> {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than 1 or 2, not just 3, falls through to the out-of-stock layout.
        return when (viewType) {
            1 -> {
                val binding: ItemReviewSubstitutionHeaderBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_review_substitution_header,
                        parent,
                        false,
                    )
                ReviewSubstitutionsHeaderViewHolder(binding)
            }
            2 -> {
                val binding: ItemReviewSubstitutionBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_review_substitution,
                        parent,
                        false,
                    )
                ReviewSubstitutionsItemViewHolder(binding, approveRefundClickListener)
            }
            else -> {
                val binding: ItemOutOfStockBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_out_of_stock,
                        parent,
                        false,
                    )
                ItemOutOfStockViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<SubstitutionViewItem>,
        position: Int,
    ) {
        val item = substitutionsList[position]
        when (holder) {
            is ReviewSubstitutionsHeaderViewHolder -> {
                // Header flags are recomputed from the whole list on each bind, so the header
                // reflects whether any review (type 2) or out-of-stock (type 3) rows exist.
                item.reviewItemAvailable = isReviewItemAvailable()
                item.hasOosItems = hasOosItems()
                holder.onBindData(item)
            }
            is ItemOutOfStockViewHolder -> {
                // The divider is hidden only when the adapter position equals the number of type-3
                // items. For example, with a header at 0 and out-of-stock items at 1, 2 and 3, the
                // count is 3, so only position 3, the last row, loses its line.
                if (position == getItemsCountByViewType(3)) {
                    holder.binding.oosBottomLine.visibility = View.GONE
                } else holder.binding.oosBottomLine.visibility = View.VISIBLE
                holder.onBindData(item)
                // The out-of-stock subheader appears only on the item flagged as first, and only
                // when review rows are also present.
                holder.setOOSSubHeaderVisibility(isReviewItemAvailable() && item.isFirstItem)
            }
            else -> {
                // Each remaining item is told how many rows share its type. For example, with
                // three type-2 rows, each one receives itemCount 3.
                item.itemCount = getItemsCountByViewType(item.type)
                holder.onBindData(item)
            }
        }
    }

    /**
     * This scans the whole list on every call, so each bind that uses it costs time linear in the
     * list size.
     */
    private fun getItemsCountByViewType(viewType: Int): Int {
        return substitutionsList.count { it.type == viewType }
    }

    override fun getItemCount(): Int {
        return substitutionsList.size
    }

    /**
     * The item's own type is returned as the view type, which is what onCreateViewHolder switches
     * on.
     */
    override fun getItemViewType(position: Int): Int = substitutionsList[position].type

    private fun isReviewItemAvailable() =
        substitutionsList.filter { it.type == 2 }.isNotEmpty()

    private fun hasOosItems() = substitutionsList.any { it.type == 3 }
}
