/*
 * Shows cancellation reasons as a single-choice list. A tap stores the row's position in
 * selectedOption, whose observer redraws the previous and new rows so only one looks checked, and
 * then passes the position to the delegate. onBind works out the checked state by comparing each
 * holder's position with selectedOption. setData replaces the whole list and redraws every row.
 */
package com.gg.uma.feature.fp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.ItemCancelSubscriptionReasonBinding
import com.dornerel.mcommerce.android.model.ReasonItem
import kotlin.properties.Delegates

class FPCancellationReasonsAdapter(private val delegate: OnReasonSelectedDelegate) :
    RecyclerView.Adapter<FPCancellationReasonsAdapter.ReasonViewHolder>(), BindableAdapter<List<ReasonItem>> {

    var reasons: MutableList<ReasonItem> = arrayListOf()

    /**
     * Starts at -1 so no row is checked; values outside the list range are still stored but
     * trigger no redraw.
     */
    var selectedOption: Int by Delegates.observable(-1) { _, oldValue, newValue ->
        if (newValue >= 0 && newValue < reasons.size) {
            notifyItemChanged(oldValue)
            notifyItemChanged(newValue)
        }
    }
    inner class ReasonViewHolder(private val itemCancelReasonBinding: ItemCancelSubscriptionReasonBinding) :
        RecyclerView.ViewHolder(itemCancelReasonBinding.root) {

        init {
            itemCancelReasonBinding.root.setOnClickListener {
                // The position is read when the tap happens, so it matches the row's current place
                // in the list.
                selectedOption = bindingAdapterPosition
                delegate.onReasonSelected(selectedOption)
            }
        }

        fun onBind(reasonItem: ReasonItem) {
            itemCancelReasonBinding.model = reasonItem
            // For example, with selectedOption at 2 only the row bound at position 2 is checked.
            itemCancelReasonBinding.isChecked = bindingAdapterPosition == selectedOption
        }
    }

    interface OnReasonSelectedDelegate {
        fun onReasonSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder =
        ReasonViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_cancel_subscription_reason,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.onBind(reasonItem = reasons[position])
    }

    override fun getItemCount(): Int = reasons.size

    /**
     * The list is refilled in place, and selectedOption is kept, so an earlier index stays checked
     * if it is still in range.
     */
    override fun setData(data: List<ReasonItem>) {
        reasons.clear()
        reasons.addAll(data)
        notifyDataSetChanged()
    }
}
