/*
 * List item carrying a state flow of discount-program state, plus the user's chosen program type
 * and segment, drawn with the compose-view layout.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.newmember.components.DiscountProgramsStateFlow
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SegmentsInfo
import kotlinx.coroutines.flow.StateFlow

data class DiscountProgramUiModel(
    val discountProgramStateFlow: StateFlow<DiscountProgramsStateFlow>,
    var selectedProgramType: String = DiscountProgramType.NONE.toString(),
    var selectedSegment: SegmentsInfo? = null,
    override var uiType: Int = R.layout.item_compose_view
) : BaseUiModel {
    /**
     * Stored by name string in selectedProgramType, which defaults to NONE.
     */
    enum class DiscountProgramType {
        SUCCESS, DOC_UPLOAD, PENDING, EXPIRED, EXPIRING_SOON, ABANDONED, NONE
    }
}
