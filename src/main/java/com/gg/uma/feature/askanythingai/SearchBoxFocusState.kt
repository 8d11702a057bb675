/*
 * Search box focus states: idle, or focus to be cleared.
 */
package com.gg.uma.feature.askanythingai

enum class SearchBoxFocusState {
    IDLE_STATE,
    CLEAR_FOCUS
}
