package com.dornerel.pharmacy.listener

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.pharmacy.pharmacylist.map.CustomMapListener

/**
 * Overridable methods that helps to add the map view in the store list page
 */
interface MapComponents{
    /**
     * All three return nullable types, so callers must cope with an implementer supplying none.
     */
    fun fragmentManager(): FragmentManager
    fun mapListener(): CustomMapListener?
    fun rootScrollView(): RecyclerView?
}
