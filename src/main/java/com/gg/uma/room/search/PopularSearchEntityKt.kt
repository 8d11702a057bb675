/*
 * Builds popular-search rows from plain strings and turns stored rows into search list items,
 * keeping order in both directions.
 */
@file:JvmName("PopularSearchEntityKt")

package com.gg.uma.room.search

import com.dornerel.mcommerce.android.model.RecentSearchObject

fun List<PopularSearchEntity>.toRecentSearchObjectList(): ArrayList<RecentSearchObject> {
    return ArrayList<RecentSearchObject>().apply {
        this@toRecentSearchObjectList.forEach {
            val recentSearchObj = RecentSearchObject()
            recentSearchObj.searchString = it.searchText
            // Unlike mapToRecentSearchList, which sets isItemRecent to true.
            recentSearchObj.isItemRecent = false
            recentSearchObj.isHeader = false
            this.add(recentSearchObj)
        }
    }
}

/**
 * Each row keeps id 0, so Room assigns a fresh id on insert and duplicate texts become separate
 * rows.
 */
fun List<String>.toPopularSearchEntityList(): List<PopularSearchEntity> {
    return this.map { searchText ->
        PopularSearchEntity(
            searchText = searchText
        )
    }
}
