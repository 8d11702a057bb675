/*
 * Lists four click actions, from adding a product to starting a new customization.
 */
package com.gg.uma.ui.compose.buyitagain

enum class BIAOnClickAction {
    ADD_PRODUCT, MODIFY_PRODUCT, REFRESH, START_NEW_CUSTOMIZATION
}
