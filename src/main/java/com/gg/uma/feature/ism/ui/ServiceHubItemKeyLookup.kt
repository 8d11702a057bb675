/*
 * Turns a list position into a key by passing items[index] to key; an out-of-range index throws.
 */
package com.gg.uma.feature.ism.ui

import com.gg.uma.feature.ism.model.ServiceHubItem

private class ServiceHubItemKeyLookup(
    private val key: (Any) -> Any,
    private val items: List<ServiceHubItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
