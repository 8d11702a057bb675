/*
 * Lets product card models expose a mutable ProductCardType.
 */
package com.gg.uma.ui.compose.productcard

interface BaseUiModel {
    var uiType: ProductCardType
}
