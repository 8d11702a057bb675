/*
 * Mutable list entry, all fields nullable strings except checked (default false); addedDate's
 * field is transient, so standard serialization skips it.
 */
package com.gg.uma.feature.mylist.model

data class ListElement(
    var itemType: String? = null,

    var itemQuantity:String? = null,

    var name: String? = null,

    var departmentName: String? = null,

    var shoppingItemId: String? = null,

    var bpn: String? = null,

    var weight: String? = null,

    var checked: Boolean = false,

    @Transient
    var addedDate: String? = null
)
