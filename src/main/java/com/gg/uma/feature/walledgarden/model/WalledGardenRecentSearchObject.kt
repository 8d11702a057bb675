/*
 * Mutable row model for a recent-search list, with flags marking recent entries and header rows.
 */
package com.gg.uma.feature.walledgarden.model

data class WalledGardenRecentSearchObject (
    var timestamp:String? = null,
    var searchString:String? = null,
    var isRecent:Boolean = true,
    var isItemRecent: Boolean = false,
    var isHeader: Boolean = false,
    var featureName: String? = null
)
