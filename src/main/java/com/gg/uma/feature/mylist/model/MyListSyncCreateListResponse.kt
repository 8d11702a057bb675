/*
 * Holds a create-list outcome: an optional response describing the list plus optional errors.
 */
package com.gg.uma.feature.mylist.model

data class MyListSyncCreateListResponse(
    val response: Response? = null,
    val errors: List<Error>? = null
) {
    data class Response(
        val listId: String? = null,
        val listName: String? = null,
        val status: String? = null,
    )

    /**
     * statusCode has no default, so each Error must be given one when built.
     */
    data class Error(
        val code: String? = null,
        val message: String? = null,
        val statusCode: Int,
        val status: String? = null,
        val timeStamp: String? = null,
    )
}
