/*
 * Maps walled-garden recent search rows, in order, to recent non-header list objects, copying
 * timestamp, search text and feature name unchanged.
 */
@file:JvmName("WalledGardenRecentSearchEntityKt")

package com.gg.uma.room.search

import com.gg.uma.feature.walledgarden.model.WalledGardenRecentSearchObject

fun List<WalledGardenRecentSearchEntity>.mapToWalledGardenRecentSearchList(): List<WalledGardenRecentSearchObject> {
    return this.map {
        WalledGardenRecentSearchObject(
            timestamp = it.timestamp,
            searchString = it.searchString,
            isItemRecent = true,
            isHeader =  false,
            featureName = it.featureName
        )
    }
}
