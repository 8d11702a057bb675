/*
 * Shows a list of Tender objects in a RecyclerView, each row inflated from the layout id given to
 * the constructor and bound through the layout's tender variable. Because getItemViewType returns
 * that id, onCreateViewHolder inflates viewType as the layout. setTenders replaces the list
 * without notifying, so the caller must tell the adapter about the change.
 */
package com.dornerel.andztp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.andztp.BR
import com.dornerel.andztp.model.Tender

class TenderAdapter(private val layoutId: Int) : RecyclerView.Adapter<TenderAdapter.TenderViewHolder>() {

    private var tenders: List<Tender>? = null

    fun setTenders(tenders: List<Tender>) {
        this.tenders = tenders
    }

    /**
     * This returns null only while no list is set. RecyclerView asks only for positions below
     * getItemCount, which is zero in that case.
     */
    private fun getObjForPosition(position: Int): Tender? {
        return tenders?.get(position)
    }

    override fun getItemCount(): Int {
        return tenders?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenderViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return TenderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TenderViewHolder, position: Int) {
        getObjForPosition(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }


    inner class TenderViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tender: Tender) {

            binding.setVariable(BR.tender, tender)

            binding.executePendingBindings()
        }
    }
}
