/*
 * Holds one list-mapping row. Its Kotlin property names differ from the Room column names they
 * carry, and every property has a default value.
 */
package com.obdaria.listservices.database

import androidx.room.ColumnInfo

data class MultiListMappingEntity(
    var id: Int = 0,
    @ColumnInfo(name = "localListId")
    var lastName: String? = "",
    @ColumnInfo(name = "listKey")
    var couponTpe: Int? = -10,
    @ColumnInfo(name = "backendListId")
    var storeId: String? = "",
    @ColumnInfo(name = "localListTitle")
    var offerId: String? = "",
    @ColumnInfo(name = "deleted")
    var deleted: Int? = 0

)
