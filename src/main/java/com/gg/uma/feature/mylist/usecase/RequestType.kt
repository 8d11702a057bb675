/*
 * Kinds of whole-list operations: clearing, deleting checked items, unchecking, renaming or
 * deleting.
 */
package com.gg.uma.feature.mylist.usecase

enum class RequestType {
    DELETE_ALL_ITEMS,
    DELETE_CHECKED_ITEMS,
    UNCHECK_ALL_ITEMS,
    RENAME_LIST,
    DELETE_LIST
}
