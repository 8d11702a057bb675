/*
 * Describes a list to create, optionally seeded with items; every field is mutable and defaults to
 * null.
 */
package com.gg.uma.feature.mylist.model

data class MyListSyncCreateListRequestModel(
    var listName: String? = null,
    var listContent: String? = null,
    var shortDesc: String? = null,
    var listItems: List<ListElement>? = null,
    var isSecondaryList: Boolean? = null
)
