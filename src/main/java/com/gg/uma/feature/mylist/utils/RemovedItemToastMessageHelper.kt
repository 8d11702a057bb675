/*
 * Holds one removed item's name as process-wide state; clearRemovedItemName resets it to empty.
 */
package com.gg.uma.feature.mylist.utils

object RemovedItemToastMessageHelper {
    var removedItemName = ""
        set(title) {
            field = title
        }
        get() = field

    fun clearRemovedItemName() {
        removedItemName = ""
    }
}
