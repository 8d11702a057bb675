/*
 * Holds one flyer's id, link, title, type and dates as a serializable list item whose uiType
 * selects its view.
 */
package com.gg.uma.common.model

import com.gg.uma.base.BaseUiModel
import java.io.Serializable

data class StorefrontUIModel(
    val flyerId: String?,
    val flyerSFMURL: String?,
    val flyerTitle: String?,
    val flyerType: String?,
    val dateForAnalytics: String?,
    val flyerDate: String?,
    override var uiType: Int
) : BaseUiModel, Serializable
