/*
 * Shows FPSavingOffUiModel items in one row layout, with FPSaveOffViewHolder binding each item;
 * updateList swaps the contents of the backing list in place.
 */
package com.gg.uma.feature.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.member.uimodel.FPSavingOffUiModel
import com.gg.uma.feature.member.viewholder.FPSaveOffViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderFpSubscribedSaveOffBinding

/**
 * listItems is the caller's own list object, so changes made by updateList are seen through every
 * reference to it.
 */
class MemberSaveOffAdapter(var listItems: MutableList<FPSavingOffUiModel>): RecyclerView.Adapter<FPSaveOffViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FPSaveOffViewHolder {
        val tempLayoutsBinding =
            ViewholderFpSubscribedSaveOffBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return FPSaveOffViewHolder(tempLayoutsBinding)
    }

    override fun onBindViewHolder(holder: FPSaveOffViewHolder, position: Int) {
        holder.onBindData(listItems[position])
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * The list is cleared and refilled but no notify call is made, so the caller must notify the
     * adapter before the RecyclerView shows the new rows.
     */
    fun updateList(list: List<FPSavingOffUiModel>) {
        listItems.clear()
        listItems.addAll(list)
    }
}
