/*
 * Data-binding setter that fills a RecyclerView with one HepBQuestionItemRadioVertical per
 * question, all sharing the same listener.
 */
package com.dornerel.pharmacy.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.pharmacy.model.HepBVaccineQuestion
import com.xwray.groupie.GroupieAdapter

/**
 * With requireAll = true, the setter runs only when a layout sets both attributes.
 */
@BindingAdapter("hepBQuestionData", "listener", requireAll = true)
fun RecyclerView.setHepBQuestionData(
    hepBQuestionData: List<HepBVaccineQuestion>?,
    listener: ItemSelected
){
    // Adapter and layout manager are created only on the first binding; later calls reuse them, so
    // update() works against the existing items.
    if(null == adapter){
        adapter = GroupieAdapter()
        layoutManager = LinearLayoutManager(context)
    }

    // A null list leaves the current items untouched.
    hepBQuestionData?.let {
        adapter.apply {
            (this as? GroupieAdapter)?.update(
                it.map { hepBData ->
                    HepBQuestionItemRadioVertical(hepBData, listener)
                }
            )
        }
       // Scrolls to the last item after each update that leaves items in the list.
       val itemCount = this.adapter?.itemCount ?: 0
       if (itemCount > 0) smoothScrollToPosition(itemCount - 1)
    }
}
