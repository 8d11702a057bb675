package com.gg.uma.feature.household.model

import androidx.databinding.ObservableField

/**
 * Button visibility is derived from the button text only at construction, so reassigning the text
 * later leaves visibility unchanged; copy() shares isSaveBtnEnabled.
 */
data class HouseholdMemberBottomSheetUiModel(
    var householdMemberBottomSheetHeader: String = "",
    var householdMemberBottomSheetMesssage: String = "",
    var householdMemberBottomSheetMsgContentDesc: String = "",
    var showHorizontalMargin: Boolean = false,
    var reDesign: Boolean = false,
    var householdMemberBottomSheetButtonText: String = "",
    var householdMemberBottomSheetButtonVisibility: Boolean = householdMemberBottomSheetButtonText.isNotEmpty(),
    val shouldShowInviteIcon: Boolean = false,
    val isSaveBtnEnabled: ObservableField<Boolean> = ObservableField(true),
    /** Set for the redesigned invite-sent sheet; the sheet layout has one message style, so nothing reads it. */
    val isShortMessage: Boolean = false
)
