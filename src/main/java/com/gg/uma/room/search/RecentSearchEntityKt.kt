@file:JvmName("RecentSearchEntityKt")

package com.gg.uma.room.search

import com.dornerel.mcommerce.android.model.RecentSearchObject

/**
 * Every row becomes a recent, non-header item. Its timestamp is copied unchanged into timestamp,
 * and order is kept.
 */
fun List<RecentSearchEntity>.mapToRecentSearchList(): List<RecentSearchObject> {
    return this.map {
        RecentSearchObject(
            timestamp = it.timestamp,
            searchString = it.searchString,
            isItemRecent = true,
            isHeader =  false
        )
    }
}
