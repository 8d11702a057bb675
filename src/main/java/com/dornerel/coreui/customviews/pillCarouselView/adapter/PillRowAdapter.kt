/*
 * Builds the outer list of pill rows. Each row holds its own horizontal RecyclerView, and
 * onBindViewHolder gives it a new PillItemAdapter built from that row's pills. Every inner adapter
 * receives the same onPillClickListener, so taps in any row go to one listener.
 */
package com.dornerel.coreui.customviews.pillCarouselView.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dornerel.coreui.customviews.pillCarouselView.model.PillRowModel
import com.dornerel.coreui.customviews.pillCarouselView.util.PillCarouselItemClickListener
import com.dornerel.coreui.databinding.CoreUiPillRowBinding

class PillRowAdapter(
    var dataList: List<PillRowModel>,
    var onPillClickListener: PillCarouselItemClickListener?
) : RecyclerView.Adapter<PillRowAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CoreUiPillRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This local shadows the dataList field and holds only this row's pills.
        val dataList = dataList[position].dataList
        // A new inner adapter is made on every bind. It gets a copy of the list, so later changes
        // to the row model's list do not reach a row that is already bound.
        val adapter = PillItemAdapter(dataList.toMutableList(), onPillClickListener)
        // A single horizontal span lays the pills out in one line that scrolls sideways.
        holder.rowRV.layoutManager = StaggeredGridLayoutManager(
            1,
            StaggeredGridLayoutManager.HORIZONTAL
        )
        holder.rowRV.adapter = adapter
    }

    inner class ViewHolder(view: CoreUiPillRowBinding) :
        RecyclerView.ViewHolder(view.root) {
        val rowRV: RecyclerView = view.rvPillBtnRow
    }
}
