/*
 * Callback for a choice click, given the adapter position and the clicked view.
 */
package com.dornerel.pharmacy.adapter

import android.view.View

interface ItemSelected {
    fun onItemCheck(position: Int, selectView: View)
}
