/*
 * Wraps one optional delete-items response with list id and status; the wrapper field is
 * reassignable.
 */
package com.gg.uma.feature.mylist.model

data class MyListSyncDeleteItemsResponse(
    var response: MyListSyncDeleteItemsResponse.Response? = null,
) {
    data class Response(
        val listId: String? = null,
        val status: String? = null,
    )
}
