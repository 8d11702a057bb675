package com.dornerel.twowaycomm.ui

/** Key block for itemsIndexed: passes the index and its item to the key function. */
private class ItemsIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
