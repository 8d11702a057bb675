/*
 * Holds delete-items results as a list of responses, each naming a list and its item ids.
 */
package com.gg.uma.feature.mylist.model

data class MyListSyncDeleteItemsResponseV2(
    var response: List<MyListSyncDeleteItemsResponseV2.Response>? = null
) {
    data class Response(
        val listId: String? = null,
        val status: String? = null,
        val code: String? = null,
        val listName: String? = null,
        val itemIds: List<String>? = null
    )
}
