/*
 * Sets a click listener on a view holder's item view that passes the holder's binding adapter
 * position, then returns the holder.
 */
package com.dornerel.fulfillment.dugarrival.utils

import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int) -> Unit): T {
    itemView.setOnClickListener {
        // The position is read at click time, so it reflects moves made after binding.
        event.invoke(bindingAdapterPosition)
    }
    return this
}
