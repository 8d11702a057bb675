/*
 * One mutable request shape serves several list operations, so each caller sets only the fields
 * its call needs and leaves the others null.
 */
package com.gg.uma.feature.mylist.model

/**
 * Each Boolean flag defaults to null instead of false, which keeps an unset flag distinct from one
 * that is explicitly turned off.
 */
data class MyListSyncCommonRequestModel(
    var listId: String? = null,
    var listItems: List<ListItems>? = null,
    var listItemIds: List<String>? = null,
    var uuid: String? = null,
    var storeId: String? = null,
    var banner: String? = null,
    var deleteChecked: Boolean? = null,
    var deleteItems: Boolean? = null,
    var checkItems: Boolean? = null,
    var uncheckAll: Boolean? = null,
    var newName: String? = null,
    var listIds: List<String>? = null,
    var PR_DEFAULT_LIST: String? = null,
    var shopperUuid: String? = null,
    var removeCheckedItems: Boolean? = null,
    var uncheckAllListItems: Boolean? = null,
    var deleteAllListItems: Boolean? = null,
    var removeLists: List<String>? = null
)
