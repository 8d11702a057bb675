/*
 * Holds delete-list results as a list of responses carrying only a status.
 */
package com.gg.uma.feature.mylist.model

data class MyListSyncDeleteListResponse(
    val response: List<MyListSyncDeleteListResponse.Response>? = null
) {
    data class Response(
        val status: String? = null,
    )
}
