package com.dornerel.pharmacy.model

interface StateListFragHandler {
    fun onItemClick(value: String)
}
