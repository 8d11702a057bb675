package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.base.BaseUiModel

/**
 * Save-for-later rows of a basket's item list. The action and toggle rows keep the ids of the items
 * newly moved to save for later, so that they show as new until the marketplace view model clears
 * them; the wrapper row tells whether there are any.
 */
class SaveForLaterWrapperUiModel(
    override var uiType: Int,
    var isNewItemsAdded: Boolean = false
) : BaseUiModel

class SaveForLaterActionUiModel(
    override var uiType: Int,
    val id: String,
    var newItemsAdded: MutableList<String>? = mutableListOf()
) : BaseUiModel {
    fun uniqueId(): String = id
}

class SaveForLaterToggleUiModel(
    override var uiType: Int,
    val id: String,
    var newItemsAdded: MutableList<String>? = mutableListOf()
) : BaseUiModel {
    fun uniqueId(): String = id
}
