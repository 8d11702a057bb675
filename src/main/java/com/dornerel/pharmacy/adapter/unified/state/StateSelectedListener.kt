/*
 * Callback that receives the State of a tapped row.
 */
package com.dornerel.pharmacy.adapter.unified.state

import com.dornerel.pharmacy.model.State

interface StateSelectedListener {
    fun onItemClick(state: State)
}
