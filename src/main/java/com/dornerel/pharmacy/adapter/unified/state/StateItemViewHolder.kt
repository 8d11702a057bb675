/*
 * Shows one State in a RecyclerView row through a data-bound StateItemBinding and reports taps on
 * that row to an optional StateSelectedListener. StatePickerAdapter creates one for each row and
 * calls bindModelToView whenever the row is bound to a position.
 */
package com.dornerel.pharmacy.adapter.unified.state

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dornerel.pharmacy.databinding.StateItemBinding
import com.dornerel.pharmacy.model.State

class StateItemViewHolder(
    val parent: ViewGroup,
    private val stateSelectedListener: StateSelectedListener?,
    private val binding: StateItemBinding = StateItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : StateViewHolder(binding.root) {
    override fun bindModelToView(model: State) {
        binding.stateModel = model
        // The click listener is set again on every bind, so a recycled row reports the model it
        // currently shows; when the listener is null, taps do nothing.
        binding.state.setOnClickListener {
            stateSelectedListener?.onItemClick(model)
        }
    }
}
