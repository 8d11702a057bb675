/*
 * Shows Receipt entries in a RecyclerView with a single data-binding layout whose resource id also
 * serves as the view type. Each bind fills four layout variables: the receipt, the
 * GetAllReceiptsViewModel passed in, the total formatted with a dollar sign by Utils, and a date
 * string the view model derives from the receipt's date and its includesReturn flag. With no list
 * stored yet, the count is zero.
 */
package com.android.safeway.receipts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.android.safeway.receipts.BR
import com.android.safeway.receipts.model.Receipt
import com.android.safeway.receipts.util.Utils
import com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel

class ReceiptsAdapter(
    private val layoutId: Int,
    private val viewModel: GetAllReceiptsViewModel
) : RecyclerView.Adapter<ReceiptsAdapter.ReceiptViewHolder>() {

    private var receipts: List<Receipt>? = null

    override fun getItemCount(): Int {
        return receipts?.size ?: 0
    }

    /**
     * layoutId here is the view type from getItemViewType, so it names the layout to inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ReceiptViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId, parent,
            false
        )
        return ReceiptViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        val receipt = getObjForPosition(position)
        receipt?.let { holder.bind(it) }
    }

    private fun getObjForPosition(position: Int): Receipt? {
        return receipts?.get(position)
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    fun setReceipts(receipts: List<Receipt>) {
        this.receipts = receipts
    }

    inner class ReceiptViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(receipt: Receipt) {
            binding.apply {
                setVariable(BR.receipt, receipt)
                setVariable(BR.vm, viewModel)
                // The layout gets the formatted text, not the raw finalTotal.
                setVariable(BR.finalTotal, Utils.addAndTuneWithDollarSymbol(receipt.finalTotal))
                setVariable(BR.date, viewModel.getModifiedDateField(receipt.dateString, receipt.includesReturn))
                executePendingBindings()
            }
        }
    }
}
