/*
 * Adapter for a row of department facets with one selected position. After updateData, position 0
 * is a "View All" entry. Each view holder gets refreshAdapter, which moves the selection and
 * redraws every row. resetAdapter moves the selection back to position 0.
 */
package com.gg.uma.feature.personalization.buyitagain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.personalization.buyitagain.viewholder.BuyItAgainClickListener
import com.gg.uma.feature.personalization.buyitagain.viewholder.BuyItAgainViewHolder
import com.dornerel.mcommerce.android.databinding.ViewHolderPurchaseHistoryFacetsBinding

internal class BuyItAgainAdapter(val clickListener: BuyItAgainClickListener) : RecyclerView.Adapter<BuyItAgainViewHolder>() {

    /**
     * Index into deptList of the highlighted row, where 0 means "View All". Nothing here checks it
     * against the list size.
     */
    var currentSelection = 0
    var deptList: MutableList<Dept>? = ArrayList()

    /**
     * Handed to every view holder. It redraws only when the selection changes, so tapping the
     * already selected position 2 does nothing.
     */
    val refreshAdapter: (position: Int) -> Unit = {
        if (currentSelection != it) {
            currentSelection = it
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyItAgainViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ViewHolderPurchaseHistoryFacetsBinding.inflate(layoutInflater, parent, false)
        return BuyItAgainViewHolder(itemBinding, clickListener)
    }

    override fun getItemCount(): Int {
        return deptList?.size ?: 0
    }

    override fun onBindViewHolder(holder: BuyItAgainViewHolder, position: Int) {
        // A position whose entry is null is left unbound.
        deptList?.get(position)?.let {
            holder.bindElementsToView(position = position, selected = position == currentSelection, function = refreshAdapter, dept = it)
        }
    }

    /**
     * Refills the same list in place. For example, 3 departments give 4 rows with "View All"
     * first. Null data leaves the list unchanged but still redraws, and the current selection is
     * kept either way.
     */
    fun updateData(data: List<Dept>?) {
        data?.let {
            deptList?.let { list ->
                list.clear()
                list.add(0, Dept("0", "View All"))
                list.addAll(it)
            }
        }
        notifyDataSetChanged()
    }

    fun resetAdapter() {
        if (currentSelection == 0) return
        currentSelection = 0
        notifyDataSetChanged()
    }
}
