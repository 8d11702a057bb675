/*
 * Wraps an approved substitution as a your-order list row typed APPROVED_SUBSTITUTION, with a new
 * random uniqueId unless one is passed in.
 */
package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import java.util.UUID

data class ApprovedSubstitutionModel(
    var approvedSubstitutionModel: ItemDetailsSubstitutionsUiModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.APPROVED_SUBSTITUTION
) : BaseItemModel
