/*
 * An adapter for the outer vertical list in which each item is one row model. Its rowList is shown
 * in a nested horizontal RecyclerView of buttons. The same click listener is passed unchanged to
 * every row's PopularPicksBtnAdapter.
 */
package com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.PopularPickListener
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickItemRowModel
import com.dornerel.coreui.databinding.CoreUiPopularPickRowBinding

class PopularPickRowAdapter(
    var list: List<PopularPickItemRowModel>,
    var popularPickItemClickListener: PopularPickListener?
) :
    RecyclerView.Adapter<PopularPickRowAdapter.ViewHolder>() {

    inner class ViewHolder(view: CoreUiPopularPickRowBinding) : RecyclerView.ViewHolder(view.root) {
        val rowRV: RecyclerView = view.rvPopularPickBtnRow
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = CoreUiPopularPickRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Each bind creates a new button adapter and layout manager, so a recycled row holder shows
     * only the row now at this position and keeps none of the previous row's buttons.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rowList = list[position];
        val adapter = PopularPicksBtnAdapter(rowList.rowList,popularPickItemClickListener)
        // One span laid out horizontally gives a single line of buttons that scrolls sideways.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)

        holder.rowRV.setLayoutManager(staggeredGridLayoutManager)
        holder.rowRV.adapter = adapter
    }

}
