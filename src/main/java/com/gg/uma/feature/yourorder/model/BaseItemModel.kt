package com.gg.uma.feature.yourorder.model

/**
 * Shared by every order row model; uiType distinguishes the row kinds.
 */
interface BaseItemModel {
    var uniqueId: String
    var uiType: YourOrderUIType
}
