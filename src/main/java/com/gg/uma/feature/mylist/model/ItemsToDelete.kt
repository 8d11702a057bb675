/*
 * Pairs a list id with the ids of its items to delete.
 */
package com.gg.uma.feature.mylist.model

data class ItemsToDelete(
    val listId: String? = null,
    val listItemIds: List<String>? = null
)
