/*
 * Drives a RecyclerView list of States. New data arrives through setData, and each assignment to
 * stateList passes the old and new lists to StateDiffUtils with this adapter. Rows are
 * StateItemViewHolders that forward taps to the supplied listener.
 */
package com.dornerel.pharmacy.adapter.unified.state

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.pharmacy.adapter.diffutils.StateDiffUtils
import com.dornerel.pharmacy.model.State

import kotlin.properties.Delegates

class StatePickerAdapter(private val stateSelectedListener: StateSelectedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<List<State>> {

    /**
     * The observer runs on every assignment, even when the new list equals the old one.
     */
    var stateList: List<State> by Delegates.observable(listOf()) { _, oldList, newList ->
        StateDiffUtils.dispatchDiffs(oldList, newList, this)
    }

    override fun setData(data: List<State>) {
        // Copies data into a new list, so later changes by the caller to its own list do not alter
        // stateList.
        stateList = listOf<State>().toMutableList().apply { addAll(data) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateItemViewHolder {
        return StateItemViewHolder(parent, stateSelectedListener)
    }

    /**
     * The cast holds because onCreateViewHolder only creates StateItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as StateItemViewHolder).bindModelToView(stateList[position])

    override fun getItemCount(): Int = stateList.size
}
