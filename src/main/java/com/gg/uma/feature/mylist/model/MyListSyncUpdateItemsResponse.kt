/*
 * Models an update result with a list id, item entries, a uuid and a status Response.
 */
package com.gg.uma.feature.mylist.model

data class MyListSyncUpdateItemsResponse(

    val listId: String? = null,
    val listItems: List<Items>? = null,
    val uuid: String? = null,
    var response: Response? = null

) {

    data class Items(

        val itemId: String? = null,
        val itemQuantity: String? = null,
        val name: String? = null
    )

    data class Response(
        val listId: String? = null,
        val status: String? = null
    )
}
