/*
 * A single setData entry point for giving a value of type T to an adapter.
 */
package com.dornerel.coreui.adapter

interface BindableAdapter<T> {
    fun setData(data: T)
}
