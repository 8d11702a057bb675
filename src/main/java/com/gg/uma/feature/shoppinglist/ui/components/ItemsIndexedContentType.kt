/*
 * Gives a content type of null for every index that is in range.
 */
package com.gg.uma.feature.shoppinglist.ui.components

class ItemsIndexedContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.let { item ->
        null
    }
}
