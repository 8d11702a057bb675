/*
 * Shows the list of receipts in a RecyclerView, each row inflated from the layout passed in. Each
 * row is bound to its receipt, the shared GetAllReceiptsViewModel and two values worked out for
 * that row. setReceipts keeps the list as given and does not notify the view, so the caller must
 * signal any change. With no list set, the count is zero.
 */
package com.dornerel.andztp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.andztp.BR
import com.dornerel.andztp.model.Receipt
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.viewmodel.GetAllReceiptsViewModel

class ReceiptsAdapter(private val layoutId: Int, private val viewModel: GetAllReceiptsViewModel) : RecyclerView.Adapter<ReceiptsAdapter.ReceiptViewHolder>() {

    private var receipts: List<Receipt>? = null

    fun setReceipts(receipts: List<Receipt>) {
        this.receipts = receipts
    }

    private fun getObjForPosition(position: Int): Receipt? {
        return receipts?.get(position)
    }

    override fun getItemCount(): Int {
        return receipts?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return ReceiptViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        getObjForPosition(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * The view type is the layout id, which onCreateViewHolder then inflates as viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    inner class ReceiptViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(receipt: Receipt) {
            binding.setVariable(BR.receipt, receipt)
            binding.setVariable(BR.vm, viewModel)
            // The total and the date are derived at bind time. The date comes from the view model,
            // using the receipt's includesReturn flag, instead of being read directly from the
            // receipt.
            binding.setVariable(BR.finalTotal, Utils.addAndTuneWithDollarSymbol(receipt.finalTotal))
            binding.setVariable(BR.date, viewModel.getModifiedDateField(receipt.dateString, receipt.includesReturn))

            binding.executePendingBindings()
        }
    }
}
