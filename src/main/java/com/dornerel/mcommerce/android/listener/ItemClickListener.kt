/*
 * Reports a clicked item with its position; `in T` lets a listener of a supertype serve.
 */
package com.dornerel.mcommerce.android.listener

interface ItemClickListener<in T> {
    fun onItemClicked(item: T, position: Int)
}
