/*
 * Groups a click index, a list of UI models, zone models and zone data lists into one value with
 * read-only properties and generated equality and copy.
 */
package com.gg.uma.feature.aemlandingpage.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.anchorLinks.AnchorLinkTagDataModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.zones.uimodel.AEMZone

data class BackStackData(
    val clickIndex: Int,
    val listOfData: List<BaseUiModel>,
    val aemZoneUiModel: AEMZoneUiModel?,
    val zoneData: List<String>,
    val calledZoneData: List<Int>,
    val aemZone4: AEMZone?,
    val collapsingToolBarItem: AEMZoneUiModel? = null,
    val anchorLinkCarouselList: List<AnchorLinkTagDataModel>? = null
)
