/*
 * The search-field row of the your-order list, carrying only a random id and the SEARCH_FIELD
 * type.
 */
package com.gg.uma.feature.yourorder.model

import java.util.UUID

data class YourOrderSearchFieldModel(
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.SEARCH_FIELD
) : BaseItemModel
