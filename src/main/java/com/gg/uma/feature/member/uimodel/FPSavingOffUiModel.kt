/*
 * Title, subtitle and image URL, all nullable and empty by default, with no uiType because it does
 * not implement BaseUiModel.
 */
package com.gg.uma.feature.member.uimodel

data class FPSavingOffUiModel(
    var title: String? = "",
    var subtitle: String? = "",
    var imageUrl: String? = ""
)
