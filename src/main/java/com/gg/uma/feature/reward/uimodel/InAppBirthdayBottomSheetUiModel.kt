/*
 * Plain holder for birthday bottom sheet text; title and clickConstant must be passed, though
 * either may be null.
 */
package com.gg.uma.feature.reward.uimodel

data class InAppBirthdayBottomSheetUiModel(val title : String?,
                                      val details: String? = "",
                                      val btnText : String? = "",
                                      val clickConstant: String?)
