package com.gg.uma.feature.ism.ui

/**
 * Returns null for every item, whatever value is passed in.
 */
private data object ServiceHubItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
