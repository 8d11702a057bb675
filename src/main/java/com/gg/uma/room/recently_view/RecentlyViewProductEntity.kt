/*
 * Defines the Room table row for a recently viewed product, keyed by bpn_Id, with a title,
 * quantity and view time.
 */
package com.gg.uma.room.recently_view

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.gg.uma.room.RoomConstants
import java.util.Date

/**
 * timeStamp has no default, so every row needs a Date, which RecentlyViewProductDateConvertor
 * stores as epoch milliseconds; the primary key allows one row per bpn_Id.
 */
@Entity(tableName = RoomConstants.RecentlyViewProduct.TABLE_NAME)
class RecentlyViewProductEntity constructor(

    @PrimaryKey
    @ColumnInfo(name = RoomConstants.RecentlyViewProduct.BPN_ID)
    val bpn_Id: String = "",

    @ColumnInfo(name = RoomConstants.RecentlyViewProduct.TIMESTAMP)
    @TypeConverters(RecentlyViewProductDateConvertor::class)
    val timeStamp: Date,

    @ColumnInfo(name = RoomConstants.RecentlyViewProduct.PRODUCT_TITLE)
    val product_Title: String = "",

    @ColumnInfo(name = RoomConstants.RecentlyViewProduct.QUANITY)
    val quantity : Int = 0,

)
