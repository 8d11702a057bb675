/*
 * Item key function that ignores its argument and returns null for every item.
 */
package com.gg.uma.feature.productdetail.ui

internal object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
