package com.gg.uma.base

/**
 * A row of a recycler list. uiType is the row's view type, in most models the layout resource id
 * that the adapter inflates for it.
 */
interface BaseUiModel {
    var uiType: Int

    /** Actions that a click's [ActionUiModel] asks for: PLP_AD_PRODUCT opens the product list of a link. */
    enum class ActionType {
        PLP_AD_PRODUCT,
    }
}
