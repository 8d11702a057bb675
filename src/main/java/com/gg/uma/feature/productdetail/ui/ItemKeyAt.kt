/*
 * Turns a per-item key function into an index lookup on items, returning non-null keys.
 */
package com.gg.uma.feature.productdetail.ui

internal class ItemKeyAt(
    private val key: (item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
