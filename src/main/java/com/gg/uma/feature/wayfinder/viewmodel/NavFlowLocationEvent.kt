/*
 * Outcomes of checking the user's location against the selected store. NavFlowEvent extends this
 * sealed class, so a when over it covers these results and the positioning states.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import com.dornerel.mcommerce.android.model.DugObject

sealed class NavFlowLocationEvent : NavFlowBaseEvent {
    data object ErrorInValidatingCurrentStore : NavFlowLocationEvent()
    data object UnableToAccessLocation : NavFlowLocationEvent()
    data object UserNotInRange : NavFlowLocationEvent()
    data object UserInDifferentStore : NavFlowLocationEvent()
    class UserInDifferentBanner(val banner: String) : NavFlowLocationEvent()
    class UserInRightStore(val dugObject: DugObject) : NavFlowLocationEvent()
}
