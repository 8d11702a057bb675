/*
 * Holds the reply to adding items to a list; every field is nullable and defaults to null, so an
 * absent response still builds.
 */
package com.gg.uma.feature.mylist.model

data class MyListSyncAddItemsResponse(
    var response: Response? = null
) {
    data class Response(
        val listId: String? = null,
        val listName: String? = null,
        val status: String? = null,
        val itemIds: List<String>? = null
    )
}
