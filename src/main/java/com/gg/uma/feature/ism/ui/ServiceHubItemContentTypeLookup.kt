/*
 * Turns a list position into a content type by passing items[index] to contentType; an
 * out-of-range index throws.
 */
package com.gg.uma.feature.ism.ui

import com.gg.uma.feature.ism.model.ServiceHubItem

private class ServiceHubItemContentTypeLookup(
    private val contentType: (Any) -> Any?,
    private val items: List<ServiceHubItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
