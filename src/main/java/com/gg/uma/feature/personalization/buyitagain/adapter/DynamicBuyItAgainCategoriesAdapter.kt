/*
 * Shows the department facets for Buy It Again, with a "View All" entry put at the front of the
 * list and one highlighted row held in currentSelection. Each bound holder receives
 * refreshAdapter, so a row can change the selection and cause every row to redraw. updateData
 * rebuilds the rows and resetAdapter moves the highlight back to the first row.
 */
package com.gg.uma.feature.personalization.buyitagain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.personalization.buyitagain.viewholder.BuyItAgainClickListener
import com.gg.uma.feature.personalization.buyitagain.viewholder.BuyItAgainViewHolder
import com.dornerel.mcommerce.android.databinding.ViewHolderPurchaseHistoryFacetsBinding

class DynamicBuyItAgainCategoriesAdapter(val clickListener: BuyItAgainClickListener) : RecyclerView.Adapter<BuyItAgainViewHolder>() {
    /**
     * Index of the highlighted row; 0 is the "View All" entry that updateData places first.
     */
    var currentSelection: Int = 0
    var deptList: MutableList<Dept>? = mutableListOf()

    /**
     * Given to every holder; a full redraw happens only when the index actually changes, so both
     * the old and the new highlighted rows update.
     */
    val refreshAdapter: (Int) -> Unit = {
        if (currentSelection != it) {
            currentSelection = it
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return deptList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyItAgainViewHolder {
        val binding = ViewHolderPurchaseHistoryFacetsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BuyItAgainViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: BuyItAgainViewHolder, position: Int) {
        deptList?.get(position)?.let {
            holder.bindElementsToView(position, position == currentSelection, refreshAdapter, it)
        }
    }


    /**
     * With non-null data the list becomes "View All" plus the data, so three departments give four
     * rows; null data keeps the old rows but still redraws.
     */
    fun updateData(data: List<Dept>?) {
        deptList?.let {
            if (data != null) {
                it.clear()
                it.add(0, Dept("0", "View All"))
                it.addAll(data)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Skips the redraw when the first row is already selected.
     */
    fun resetAdapter() {
        if (currentSelection != 0) {
            currentSelection = 0
            notifyDataSetChanged()
        }
    }
}
