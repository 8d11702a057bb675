/*
 * Registers proximity triggers for eligible products in one configured store and turns those
 * triggers into offer callbacks. start stores the callback and, on its first call, launches two
 * collectors on the proximity manager: one registers when the manager becomes ready, the other
 * records each event's coordinate and runs the eligibility chain. That chain checks the feature
 * and login gates, the prompt cooldown, the product-to-offer map, stock, and the offer's end date
 * before calling the callback, and each rejection is logged through LbcEventTracker. The
 * registering flag, registered flag and generation counter are shared by registration and
 * clearing, both guarded by this instance's monitor.
 */
package com.gg.uma.feature.locationbasedcommunication.usecase

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.locationbasedcommunication.data.LbcEligibleProduct
import com.gg.uma.feature.locationbasedcommunication.helper.LbcEventTracker
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.sumXCoordinates
import com.dornerel.mcommerce.android.model.catalog.sumYCoordinates
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.ui.map.abwayfinder.di.Di
import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.managers.NavigationManager
import com.dornerel.ui.map.abwayfinder.managers.ProximityManager
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.CoordinateWrapper
import com.dornerel.ui.map.abwayfinder.models.ProximityEvent
import com.dornerel.ui.map.abwayfinder.models.ProximityTriggerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
    This class encapsulates the data layer for the LBC (Location Based Communication) flow.
    Takes care of fulfilling data collection requirements from an instance of this class.
    Flow is as below:-
    1) User enters the store - Store ID as 2595
    2) Proximity event is registered - this uses the Eligible Product Information from AEM and converts the
    product's aisle coordinates to AppCoordinates
    3) When the user enters the registered coordinates, the product details and the preferred deal are looked up
    4) If the deal is available and active, the offer is passed to the LBC offer callback

 */
@Suppress("TooManyFunctions")
class LocationBasedCommunicationUseCase(
    private val offerRepository: OfferRepository,
    private val productListRepository: ProductListRepository,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val loginPreferences: LoginPreferences,
    private val umaSystemPreference: UMASystemPreference,
    private val userPreferences: UserPreferences,
    private val navigationManager: Lazy<NavigationManager>
) {

    /**
     * Both managers come from the shared Di container, which is initialized on first access if
     * needed, so Di is not touched until a manager is first read.
     */
    private val proximityManager: ProximityManager by lazy {
        if (!Di.isInitialized()) {
            Di.initialize()
        }
        Di.proximityManager
    }

    private val buildingManager: BuildingManager by lazy {
        if (!Di.isInitialized()) {
            Di.initialize()
        }
        Di.buildingManager
    }

    /**
     * Maps productId to offerId and is replaced as a whole on each registration that gets past the
     * building check; for a repeated productId, associate keeps the last entry.
     */
    private var lbcEligibleProductsToOfferMap: Map<String, String> = emptyMap()
    /**
     * Filled from received proximity events and read by getDistanceToProduct, so a product that
     * has not triggered yet has no distance.
     */
    private val lbcEligibleProductsToAppCoordinates = mutableMapOf<String, AppCoordinate>()
    /**
     * Set by initialize; a non-null value also marks that start has already launched the
     * collectors.
     */
    private var lbcOfferCallback: ((offer: OfferObject) -> Unit)? = null

    @VisibleForTesting
    internal var proximityEventsRegistered = false

    /**
     * True from the launch of a coordinate conversion until its result is applied; the generation
     * is bumped by every clear so that a conversion started before a clear discards its result.
     */
    private var proximityEventsRegistering = false
    private var registrationGeneration = 0

    fun start(coroutineScope: CoroutineScope, lbcOfferCallback: (offer: OfferObject) -> Unit) {
        val registered = initialize(lbcOfferCallback)
        // A later start only swaps in the new callback, and the existing collectors deliver to it
        // because getDealDataFromDB reads the field at call time.
        if (registered) return

        // Register for proximity events whenever the proximity manager reports the ready state
        coroutineScope.launch {
            proximityManager.onReady.collect { ready ->
                if (ready) {
                    registerForProximityEvents()
                } else if (!proximityManager.areProximityEventsActive) {
                    proximityEventsRegistered = false
                }
            }
        }

        coroutineScope.launch {
            proximityManager.onProximity.collect { proximityEvent ->
                if (proximityEvent != null) {
                    // Stored before handling, so the distance lookup in the trigger logging finds
                    // this coordinate.
                    lbcEligibleProductsToAppCoordinates[proximityEvent.productId] =
                        proximityEvent.appCoordinate
                    onProximityEventReceived(proximityEvent)
                }
            }
        }
    }

    fun logNotificationDisplayedEventWithDistance(event: String, productId: String) {
        // The lambda may run right away on the caller's thread or later on an IO coroutine,
        // depending on getDistanceToProduct.
        getDistanceToProduct(productId) { distanceToProduct ->
            val lbcEventTracker = getLbcTracker(productId)
            lbcEventTracker.logLbcDisplayedEvent(
                key = event,
                distance = distanceToProduct.first,
                distanceFetchFailureReason = distanceToProduct.second ?: ""
            )
        }
    }

    private fun logProximityEventTriggeredWithDistance(
        proximityEvent: ProximityEvent
    ) {
        getDistanceToProduct(proximityEvent.productId) { distance ->
            val lbcEventTracker = getLbcTracker(proximityEvent.productId)
            lbcEventTracker.logLbcEventTriggered(
                event = proximityEvent,
                distance = distance.first,
                distanceFetchFailureReason = distance.second ?: ""
            )
        }
    }

    /**
     * The pair holds a distance or null, then a failure reason or null; an unknown product calls
     * back at once with (null, INTERNAL_ERROR), otherwise getDistance's result is delivered from
     * an IO coroutine.
     */
    private fun getDistanceToProduct(productId: String, callback: (Pair<Double?, String?>) -> Unit) {
        val appCoordinate = lbcEligibleProductsToAppCoordinates[productId]
        if (appCoordinate == null) {
            callback.invoke(Pair(null, INTERNAL_ERROR))
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            callback.invoke(navigationManager.value.getDistance(appCoordinate))
        }
    }

    @VisibleForTesting
    @Synchronized
    internal fun registerForProximityEvents() {
        // Returns while a conversion is in flight or when the store, registered and feature gates
        // fail.
        if (proximityEventsRegistering || !shouldRegisterForProximityEvents()) return
        LbcEventTracker.logGenericEvent(LbcEventTracker.GenericLbcEvents.REQUEST_TO_REGISTER_FOR_PROXIMITY_EVENTS)

        // An unknown building or floor returns before the registering flag is set, so a later
        // ready signal or location toggle can retry.
        val buildingAndFloroId = buildingManager.buildingAndFloorId ?: return
        val lbcEligibleProductsList = aemSupportPreferences.lbcEligibleProducts ?: emptyList()
        // associateBy keeps one product per productId, so each id gets a single wrapper.
        val lbcEligibleProductsListMap = lbcEligibleProductsList.associateBy { it.productId }

        lbcEligibleProductsToOfferMap = lbcEligibleProductsList.associate {
            it.productId to it.offerId
        }
        // The summed X and Y coordinates of the aisle become the wrapper's x and y.
        val eligibleProductWrappers = lbcEligibleProductsListMap.values.map {
            CoordinateWrapper(
                x = it.aisleInfo.sumXCoordinates(),
                y = it.aisleInfo.sumYCoordinates(),
                id = it.productId
            )
        }

        proximityEventsRegistering = true
        // The generation is captured now and compared after the suspend call to detect a clear
        // that ran meanwhile.
        val generation = registrationGeneration
        CoroutineScope(Dispatchers.IO).launch {
            val proximityEvents = createProximityEvents(
                eligibleProductWrappers,
                lbcEligibleProductsListMap,
                buildingAndFloroId
            )
            // If the generation moved, the result is dropped and the flags keep the values the
            // clear set; a failed conversion leaves registered false, so a later ready signal can
            // retry.
            val isCurrent = synchronized(this@LocationBasedCommunicationUseCase) {
                val current = generation == registrationGeneration
                if (current) {
                    proximityEventsRegistering = false
                    proximityEventsRegistered = proximityEvents != null
                    // Registered under the lock, so a clear cannot run between the check and the
                    // registration.
                    proximityEvents?.let { proximityManager.registerProximityEvents(it) }
                }
                current
            }
            if (!isCurrent) return@launch
            if (proximityEvents != null) {
                LbcEventTracker.logGenericEvent(LbcEventTracker.GenericLbcEvents.REGISTERED_FOR_LBC_PROXIMITY_EVENTS_COMPLETED)
            } else {
                LbcEventTracker.logGenericEvent(LbcEventTracker.GenericLbcEvents.REGISTERED_FOR_LBC_PROXIMITY_EVENTS_NOT_COMPLETED)
            }
        }
    }

    /**
     * Converts aisle wrappers through buildingManager; a failed conversion yields null, and each
     * converted wrapper is matched back to its product by productId. An unmatched id gets an empty
     * aisle location and OnEntry.
     */
    private suspend fun createProximityEvents(
        eligibleProductWrappers: List<CoordinateWrapper>,
        eligibleProductsListMap: Map<String, LbcEligibleProduct>,
        buildingAndFloorId: Pair<String, String>
    ): List<ProximityEvent>? {
        return buildingManager.convertToLanlezaCoordinates(
            eligibleProductWrappers,
            buildingAndFloorId.first,
            buildingAndFloorId.second
        ).successOrNull()?.map { coordinateWrapper ->
            val eligibleProduct = eligibleProductsListMap[coordinateWrapper.productId]
            val triggerType = getTriggerType(
                triggerType = eligibleProduct?.triggerType,
                dwellTimeSeconds = (eligibleProduct?.dwellTime ?: 5L).toDouble()
            )
            ProximityEvent(
                eligibleProduct?.aisleInfo?.aisleLocation ?: "",
                coordinateWrapper.productId,
                coordinateWrapper.appCoordinate,
                triggerType
            )
        }
    }

    /**
     * For example, triggerType 2 with dwellTime 10 gives OnDwell(10.0), 1 gives OnExit, and null
     * or any other value gives OnEntry.
     */
    private fun getTriggerType(triggerType: Int?, dwellTimeSeconds: Double): ProximityTriggerType {
        return when (triggerType) {
            TRIGGER_TYPE_EXIT -> ProximityTriggerType.OnExit
            TRIGGER_TYPE_DWELL -> ProximityTriggerType.OnDwell(dwellTimeSeconds)
            else -> ProximityTriggerType.OnEntry
        }
    }

    // Does nothing in this build
    internal fun sendMockLbcEvent(productId: String, repeat: Boolean) {
    }

    @Synchronized
    private fun clearProximityTriggers() {
        // Bumping the generation makes any registration still converting discard its result
        // instead of re-registering after the clear.
        proximityManager.clearProximityEvents()
        proximityEventsRegistered = false
        proximityEventsRegistering = false
        registrationGeneration++
    }

    @VisibleForTesting
    internal fun onProximityEventReceived(proximityEvent: ProximityEvent) {
        // When a gate fails, all triggers are cleared, so no further events arrive until a
        // registration passes the checks again.
        if (!isLbcEnabled()) {
            clearProximityTriggers()
            return
        }

        // The trigger is logged before the cooldown check, so every event received while enabled
        // is tracked, even when no offer is shown.
        logProximityEventTriggeredWithDistance(proximityEvent)

        // Uses the stored prompt timestamp; while TimeUtil reports that a day has not passed, the
        // event is logged as not displayed and dropped.
        if (!hasDayPassed()) {
            getLbcTracker(proximityEvent.productId).logLbcNotDisplayedEvent(
                "LBC Not Displayed Because User selected don’t show"
            )
            return
        }

        val offerId = lbcEligibleProductsToOfferMap[proximityEvent.productId]
        // A product with a null or empty offer id is logged as having no matching deal.
        if (!offerId.isNullOrEmpty()) {
            gatherLbcEventData(proximityEvent.productId, offerId)
        } else {
            getLbcTracker(proximityEvent.productId)
                .logLbcNotDisplayedEvent("LBC Not Displayed Due to Product don't have Matching Deals")
        }
    }

    private fun gatherLbcEventData(productId: String, preferredOfferId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The result arrives in the lambda; present data means success, and a null
            // isItemOutOfStock counts as in stock.
            productListRepository.getProductDetailsById(MutableLiveData(), productId, "", false, false) { dataWrapper ->
                dataWrapper.data?.let {
                    getLbcTracker(productId).logProductDetailsApiSuccess()
                    if (it.isItemOutOfStock() != true) {
                        getDealDataFromDB(it, preferredOfferId)
                    } else {
                        getLbcTracker(productId).logLbcNotDisplayedEvent("LBC Not Displayed Due to Product Out Of Stock")
                    }
                } ?: run {
                    getLbcTracker(productId).logLbcNotDisplayedDueToApiFailureEvent(dataWrapper.message ?: "")
                }
            }
        }
    }

    /**
     * The ProductObject built from the details supplies the bogo flag and promo text for the UPC
     * lookup, and only the offer whose id equals the preferred one is used. The trackers in this
     * method are keyed by bpnId, which is empty when the product has none.
     */
    private fun getDealDataFromDB(productDetail: CatalogProduct, preferredOfferId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val productObject = convertToProductObject(productDetail)
            val dealProductInfos = offerRepository.getOffersByUpcSuspend(productDetail.primaryUpc, ProductObject.isBogoAvailable(productObject), productObject.promoText, productObject.promoDesc)
            val dealsAvailableOffer = dealProductInfos.firstOrNull { it.id == preferredOfferId }
            val bpnId = productDetail.bpnId ?: ""
            if (dealsAvailableOffer != null) {
                if (isOfferActive(dealsAvailableOffer)) {
                    // bpnId is copied onto the offer before it reaches the callback.
                    dealsAvailableOffer.bpnId = bpnId
                    lbcOfferCallback?.invoke(dealsAvailableOffer)
                } else {
                    getLbcTracker(bpnId).logLbcNotDisplayedEvent("LBC Not Displayed Due to InActive Deals")
                }
            } else {
                getLbcTracker(bpnId).logLbcNotDisplayedEvent("LBC Not Displayed Due to Product don't have Matching Deals")
            }
        }
    }

    /**
     * For example, a price of "3.99" becomes 3.99, while a missing or unparsable price becomes
     * 0.0; missing promo text and description become empty strings.
     */
    private fun convertToProductObject(productDetails: CatalogProduct): ProductObject = ProductObject().apply {
        price = productDetails.priceInfo?.price?.toDoubleOrNull() ?: 0.0
        promoType = productDetails.promotion?.promoType
        promoText = productDetails.promotion?.promoText ?: ""
        promoDesc = productDetails.promotion?.promoDescription ?: ""
    }

    /**
     * The end date is parsed as a number and compared with System.currentTimeMillis, so it is
     * treated as epoch milliseconds; a missing or non-numeric value counts as inactive.
     */
    private fun isOfferActive(offer: OfferObject) =
        if (offer.endDate.isNull()) {
            false
        } else {
            val endDate = offer.endDate?.toLongOrNull() ?: return false
            System.currentTimeMillis() < endDate
        }

    /**
     * Returns whether a callback was already set before it is replaced.
     */
    private fun initialize(callback: (offer: OfferObject) -> Unit): Boolean {
        val registered = !lbcOfferCallback.isNull()
        lbcOfferCallback = callback
        return registered
    }

    private fun isBackgroundLocationEnabled() =
        umaSystemPreference.getBoolean("BackGroundLocationEnabled")

    /**
     * Registration needs the configured store, no current registration, and every gate in
     * isLbcEnabled.
     */
    private fun shouldRegisterForProximityEvents() =
        userPreferences.storeId == LBC_STORE_ID &&
            !this.proximityEventsRegistered &&
            isLbcEnabled()

    /**
     * All four must hold: the feature flag, login, ismState, and the stored background-location
     * flag.
     */
    private fun isLbcEnabled() =
        UtilFeatureFlagRetriever.isOmniLbcEnabled() &&
            loginPreferences.isLoggedIn &&
            userPreferences.ismState &&
            isBackgroundLocationEnabled()

    @VisibleForTesting
    internal fun getLbcTracker(productId: String) =
        LbcEventTracker.getInstance(productId)

    private fun hasDayPassed() =
        TimeUtil.hasDayPassed(userPreferences.lbcPromptShownTimestamp)

    /**
     * Disabling clears every trigger; enabling only attempts registration, which still runs the
     * same store and gate checks.
     */
    fun notifyBackgroundLocationToggle(isBgLocationSharingDisabled: Boolean) {
        if (isBgLocationSharingDisabled) {
            clearProximityTriggers()
        } else {
            registerForProximityEvents()
        }
    }

    companion object {
        /**
         * Registration is attempted only when userPreferences.storeId equals this value.
         */
        private const val LBC_STORE_ID = "2595"
        private const val INTERNAL_ERROR = "Internal Error"
        private const val TRIGGER_TYPE_DWELL = 2
        private const val TRIGGER_TYPE_EXIT = 1
    }
}
