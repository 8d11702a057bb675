package com.gg.uma.feature.elevateduserflow.model

/**
 * Every field has a default, so navigationId stays null unless set.
 */
data class ElevatedNavigationDataUiModel(
    var navigationId: Int? = null,
    var isPointSuccess: Boolean = false,
    var screenType: String = "",
    var isFromSincerelyHealthFlow: Boolean = false,
    var navValue: String? = null,
    var errorMessage: String = "",
    /** Set by the sincerely health email/phone screen; nothing on the way to the welcome screen reads it. */
    var shouldHavePlaceHolder: Boolean = false
)
