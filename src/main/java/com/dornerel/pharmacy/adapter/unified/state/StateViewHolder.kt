/*
 * Base class for row holders that can show one State; subclasses fill their views in
 * bindModelToView.
 */
package com.dornerel.pharmacy.adapter.unified.state

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.pharmacy.model.State

abstract class StateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindModelToView(model: State)
}
