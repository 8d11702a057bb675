/*
 * Shows Tender entries in a RecyclerView using one data-binding layout given at construction. The
 * layout id is returned as the view type and inflated in onCreateViewHolder. Each bound holder
 * receives its tender through the binding's tender variable. The list stays null, giving zero
 * rows, until setTenders stores one.
 */
package com.android.safeway.receipts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.android.safeway.receipts.BR
import com.android.safeway.receipts.model.Tender

class TenderAdapter(private val layoutId: Int): RecyclerView.Adapter<TenderAdapter.TenderViewHolder>() {

    private var tenders: List<Tender>? = null

    override fun getItemCount(): Int {
        return tenders?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): TenderViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return TenderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TenderViewHolder, position: Int) {
        val tender = getObjForPosition(position)
        tender?.let { holder.bind(it) }
    }

    /**
     * RecyclerView only asks for positions below getItemCount, so the index is in range whenever a
     * list is set.
     */
    private fun getObjForPosition(position: Int): Tender?{
        return tenders?.get(position)
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    fun setTenders(tenders: List<Tender>) {
        this.tenders = tenders
    }

    inner class TenderViewHolder(private val binding: ViewDataBinding):RecyclerView.ViewHolder(binding.root) {

        fun bind(tender: Tender) {
            binding.apply {
                setVariable(BR.tender, tender)
                executePendingBindings()
            }
        }
    }
}
