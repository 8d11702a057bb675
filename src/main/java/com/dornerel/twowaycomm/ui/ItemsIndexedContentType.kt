package com.dornerel.twowaycomm.ui

/** Content type block for itemsIndexed; reads the item but always yields null. */
private class ItemsIndexedContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws here even though the value is discarded.
        items[index]
        return null
    }
}
