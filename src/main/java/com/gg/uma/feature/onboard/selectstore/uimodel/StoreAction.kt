/*
 * Names the four actions a GeocoderAddressState can carry alongside its address.
 */
package com.gg.uma.feature.onboard.selectstore.uimodel

enum class StoreAction {
    MOVE_CAMERA,
    FETCH_STORES,
    UPDATE_SEARCHVIEW_QUERY,
    HIDE_PROGRESS
}
