package com.gg.uma.base

/**
 * A row of a recycler list. uiType is the row's view type, in most models the layout resource id
 * that the adapter inflates for it.
 */
interface BaseUiModel {
    var uiType: Int
}
