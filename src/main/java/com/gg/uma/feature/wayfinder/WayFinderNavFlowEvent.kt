package com.gg.uma.feature.wayfinder

import com.gg.uma.feature.wayfinder.viewmodel.NavFlowBaseEvent

/**
 * Store map screen events carried on the navigation flow beside the positioning events: the
 * deep-link and add-to-list map states and the banner. Only UpdateDeepLinkMap carries data.
 */
sealed class WayFinderNavFlowEvent : NavFlowBaseEvent {
    class UpdateDeepLinkMap(val canAllowShop: Boolean) : WayFinderNavFlowEvent()
    data object UpdateDeepLinkMapWithLandmark : WayFinderNavFlowEvent()
    data object UpdateDeepLinkClosedMap : WayFinderNavFlowEvent()
    data object UpdateAddItemToListUI : WayFinderNavFlowEvent()
    data object UpdateAddItemToListUIWithLandmark : WayFinderNavFlowEvent()
    data object ShowBanner : WayFinderNavFlowEvent()
    data object HideBanner : WayFinderNavFlowEvent()
    data object ShowLandmarkUpdate : WayFinderNavFlowEvent()
    data object None : WayFinderNavFlowEvent()
}
