/*
 * Shows department rows with one selected position. updateData rebuilds the backing list in place
 * and can put a "View all" entry first. onBindViewHolder gives each holder its position, whether
 * it is selected, the total count and a callback that moves the selection. currentSelection starts
 * at 0, is read through getCurrentSelection and is put back to 0 by resetAdapter.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.viewholder.MyListDealsCategoriesClickListener
import com.gg.uma.feature.mylist.viewholder.MyListDealsCategoriesViewHolder
import com.dornerel.mcommerce.android.databinding.ViewHolderRowDealsCategoryBinding

class MyListDealsCategoriesAdapter(val clickListener: MyListDealsCategoriesClickListener) :
    RecyclerView.Adapter<MyListDealsCategoriesViewHolder>() {
    private var deptList: MutableList<Dept>? = arrayListOf()
    private var currentSelection = 0

    override fun getItemCount() = deptList?.size ?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyListDealsCategoriesViewHolder {
        val binding = ViewHolderRowDealsCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyListDealsCategoriesViewHolder(
            binding, clickListener
        )
    }

    override fun onBindViewHolder(holder: MyListDealsCategoriesViewHolder, position: Int) {

        // Repeat taps are ignored: if the selection is 2 and position 2 reports again, nothing
        // redraws. Otherwise the full refresh rebinds both the old and the new selected rows.
        val itemClickListener: (Int) -> Unit = {
            if (currentSelection != it) {
                currentSelection = it
                notifyDataSetChanged()
            }
        }

        val totalItem: Int = deptList?.size ?: 1

        deptList?.get(position)?.let { item ->
            holder.bindElementsToView(
                position, position == currentSelection, itemClickListener, item, totalItem
            )
        }
    }

    fun updateData(data: List<Dept>?, hideViewAll: Boolean) {
        data?.let { departMentData ->
            deptList?.let { listData ->
                listData.clear()
                // With 3 departments and hideViewAll false, the list becomes 4 items, with "View
                // all" at index 0 and each department shifted one place.
                if (!hideViewAll) listData.add(0, Dept("0", "View all"))
                listData.addAll(departMentData)
            }
        }
        // This refresh runs even when data is null and the list is left unchanged.
        // currentSelection is not reset here, so it keeps pointing at the same index in the new
        // list.
        notifyDataSetChanged()
    }

    fun getCurrentSelection() = currentSelection

    fun resetAdapter() {
        // Returning early skips a needless full redraw when the first row is already selected.
        if (currentSelection == 0) return
        currentSelection = 0
        notifyDataSetChanged()
    }
}
