package com.gg.uma.room

/**
 * Table and column names of the Room entities that name them through constants.
 */
object RoomConstants {

    /**
     * The recently viewed products table. Its name is popular_picks, and QUANITY names the
     * listcount column.
     */
    object RecentlyViewProduct {
        const val TABLE_NAME = "popular_picks"
        const val BPN_ID = "bpn_id"
        const val TIMESTAMP = "timestamp"
        const val PRODUCT_TITLE = "title"
        const val QUANITY = "listcount"
    }
}
