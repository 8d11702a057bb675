/*
 * Holds one list's id, name, content and short description plus its items, all nullable and null
 * by default; each Items entry keeps its quantity as a String and an optional checked flag.
 */
package com.gg.uma.feature.mylist.model

data class MyListSyncGetProductsResponse(

    val listContent: String? = null,
    val listId: String? = null,
    val listItems: List<Items>? = null,
    val listName: String? = null,
    val shortDesc: String? = null

) {

    data class Items(

        val itemType: String? = null,
        val itemID: String? = null,
        val itemQuantity: String? = null,
        val name: String? = null,
        val departmentName: String? = null,
        val bpn: String? = null,
        val checked: Boolean? = null

    )
}
