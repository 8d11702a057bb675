/*
 * Callback contract for reacting to a tapped item and its position.
 */
package com.dornerel.coreui.listener

interface ItemClickListener<T> {
    fun onItemClicked(item: T, position: Int)
}
