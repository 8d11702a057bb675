/*
 * Contract between the wayfinder map screen and its navigation logic. The screen reads map focus,
 * user and route content, card state, store, errors, and lock and calibration progress from state
 * and shared flows. It drives routing, positioning, calibration and cleanup through the methods.
 * Location results, positioning states and FetchCrowdData all arrive on navFlowEvent.
 * productToNavigate is the only mutable property.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import android.content.Context

import com.gg.uma.feature.wayfinder.helper.WayFinderNavigationTracker
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import com.dornerel.ui.map.abwayfinder.content.RouteContent
import com.dornerel.ui.map.abwayfinder.content.UserContent
import com.dornerel.ui.map.abwayfinder.managers.LanlezaAnalyticsEvent
import com.dornerel.ui.map.abwayfinder.managers.PositionManager
import com.dornerel.ui.map.abwayfinder.models.MapFocus
import com.dornerel.ui.map.abwayfinder.utils.AppError

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import me.lanleza.ui.contentview.models.TouchEvent

interface WayFinderNavigationViewModel {
    var productToNavigate: ProductContent?
    val mapFocus: StateFlow<MapFocus?>
    val userContent: StateFlow<UserContent?>
    val routeContent: StateFlow<RouteContent?>
    val productCardViewState: StateFlow<ProductCardViewState>
    /**
     * Typed as NavFlowBaseEvent because FetchCrowdData implements only that interface, not
     * NavFlowLocationEvent.
     */
    val navFlowEvent: SharedFlow<NavFlowBaseEvent>
    val selectedStoreDugObjectFlow: StateFlow<DugObject?>
    val errors: StateFlow<Event<AppError>?>
    /**
     * A plain value rather than a flow, so callers get the positioning state at the moment they
     * read it and receive no updates.
     */
    val currentState: PositionManager.PositioningState?
    val lockProgress: StateFlow<Float?>
    val calibrationProgress: SharedFlow<Float?>
    val navigationTracker: WayFinderNavigationTracker
    val inputData: WayFinderInputData

    fun navigateToProduct(productToNavigate: ProductContent?)
    fun setProductCardData(isFromPdp: Boolean, isRegionHighlight: Boolean)
    fun onMapInteraction(touchEvent: TouchEvent?)
    fun updateDistanceToProduct()
    fun cancelRunningTasks()
    fun clearRoute()
    fun logAnalyticsEvent(analytics: LanlezaAnalyticsEvent)
    fun onLocateUserClick(currentEvent: NavFlowEvent, context: Context)
    fun reCenterUser()
    /**
     * Without an argument, it also stops the position engine.
     */
    fun cleanUp(stopPositionEngine: Boolean = true)
    fun calibrationDialogDismissed()
    fun positionUserOnMap(context: Context)
    fun stopPositioning()
    fun startPositioningDebug()
}
