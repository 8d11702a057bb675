/*
 * Bundles listItems with the src and dtn list ids and uuids; all five fields are mutable, nullable
 * and default to null.
 */
package com.gg.uma.feature.mylist.model.customlist

data class CustomListMoveItemsRequest(
    var listItems: List<String>? = null,
    var srclistId: String? = null,
    var dtnlistId: String? = null,
    var srcUuid: String? = null,
    var dtnUuid: String? = null
)
