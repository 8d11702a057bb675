/*
 * Wraps an optional nested Response holding listId and status, each of which may be null.
 */
package com.gg.uma.feature.mylist.model.customlist

class CustomListMoveItemsResponse(
    val response: Response? = null
) {
    data class Response(
        val listId: String? = null,
        val status: String? = null
    )
}
