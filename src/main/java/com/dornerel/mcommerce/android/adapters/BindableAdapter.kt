/*
 * Single-method contract through which callers hand an adapter its complete data.
 */
package com.dornerel.mcommerce.android.adapters

interface BindableAdapter<T> {
    fun setData(data: T)
}
