/*
 * Maps every item to null; the Nothing? return type allows no other result.
 */
package com.gg.uma.feature.ism.ui

private data object ServiceHubItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
