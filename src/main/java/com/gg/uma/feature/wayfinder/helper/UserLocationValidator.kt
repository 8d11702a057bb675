/*
 * Checks where the user stands against the selected store and reports one NavFlowLocationEvent
 * through a callback. validateUserLocation checks location access on an IO coroutine.
 * fetchLocation then gets a fused-provider fix and retries when it is null. fetchNearestStores
 * sends the fix's coordinates to the store lookup, and onFetchStoreApiResponse classifies the
 * response. Callers must call validationComplete after each result before another validation can
 * start.
 */
package com.gg.uma.feature.wayfinder.helper

import android.content.Context
import android.location.Location
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowLocationEvent
import com.gg.uma.util.UserUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Class responsible for validating user current location
 * Checks if user is in supported store
 * Checks if user is in current selected store
 * and user is within 100 meters of the store
 */
private const val MAX_RETRY_ATTEMPTS = 3
class UserLocationValidator(
    private val dugRepository: DugRepository,
    val userPreferences: UserPreferences,
) {
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Stays set until validationComplete clears it, so it blocks both overlapping and repeated
     * runs.
     */
    private var validatorJob: Job? = null
    /**
     * Set after the first non-null fix and never reset, so later fetches read the cached last
     * location instead of requesting a fresh high-accuracy one.
     */
    private var locationAlreadyFetched = false

    fun validateUserLocation(context: Context, validationResult: (NavFlowLocationEvent) -> Unit) {
        // While a job is held, a new call returns without ever invoking the callback.
        if (validatorJob.isNull().not()) return
        validatorJob = CoroutineScope(Dispatchers.IO).launch {
            // With the device location provider off or permission missing, UnableToAccessLocation
            // is delivered on the IO thread and no location is requested.
            if (canAccessLocation(context).not()) {
                validationResult(NavFlowLocationEvent.UnableToAccessLocation)
                return@launch
            }
            fetchLocation(context,validationResult)
        }
    }

    /**
     * retryAttempts counts the requests made so far, starting at 1. A null location on attempt 1
     * or 2 triggers another request, and a null on attempt 3 reports
     * ErrorInValidatingCurrentStore, so at most three requests are made.
     */
    fun fetchLocation(
        context: Context,
        validationResult: (NavFlowLocationEvent) -> Unit,
        retryAttempts:Int = 1
    ) {
        getFusedLocationClient(context).let {
            if (locationAlreadyFetched) {
                it.lastLocation
            } else {
                it.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY, null
                )
            }
        }.apply {
            addOnSuccessListener {
                if (it != null){
                    locationAlreadyFetched = true
                    fetchNearestStores(it,validationResult)
                } else{
                    if(retryAttempts < MAX_RETRY_ATTEMPTS){
                        fetchLocation(context,validationResult,retryAttempts+1)
                    } else {
                        validationResult.invoke(NavFlowLocationEvent.ErrorInValidatingCurrentStore)
                    }
                }
            }
            // A failed task is reported at once; only a successful task with a null location is
            // retried.
            addOnFailureListener {
                validationResult.invoke(NavFlowLocationEvent.ErrorInValidatingCurrentStore)
                LogAdapter.verbose(
                    "UserLocationValidator",
                    "Wayfinder User Location Error: ${it.message}",
                    true
                )
            }
        }
    }

    private fun getFusedLocationClient(context: Context): FusedLocationProviderClient {
        return if (fusedLocationClient.isNull()) {
            LocationServices.getFusedLocationProviderClient(context).apply {
                fusedLocationClient = this
            }
        } else {
            fusedLocationClient!!
        }
    }

    private fun canAccessLocation(context: Context): Boolean {
        return PermissionUtils.isDeviceLevelLocationProviderEnabled(context)
                && PermissionUtils.hasLocationPermission(context)
    }

    /**
     * Coordinates are sent as strings, and the lookup's DataWrapper is handed to
     * onFetchStoreApiResponse.
     */
    fun fetchNearestStores(
        currentLocation: Location,
        validationResult: (NavFlowLocationEvent) -> Unit
    ) {
        dugRepository.getAutoIsmStoreByLatitudeLongitude(latitude = currentLocation.latitude.toString(),
            longitude = currentLocation.longitude.toString()) {
            onFetchStoreApiResponse(currentLocation, it, validationResult)
        }
    }

    private fun onFetchStoreApiResponse(
        currentLocation: Location,
        it: DataWrapper<List<DugObject>>,
        validationResult: (NavFlowLocationEvent) -> Unit
    ) {
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            // Only the first store in the list counts; a null or empty list is reported as
            // UserNotInRange.
            val nearestStore = it.data?.firstOrNull()
            if (nearestStore == null || UserUtils.isIn100Meters(currentLocation, nearestStore).not()) {
                validationResult(NavFlowLocationEvent.UserNotInRange)
                return
            } else {
                //Notifies User in different store
                val storeBanner = nearestStore.banner ?: ""

                // Banner is checked before store number, so a store under another banner yields
                // UserInDifferentBanner even if its roNo equals the saved storeId.
                // UserInRightStore requires both to match.
                val navFlowLocationEvent = when {
                    isBannerMismatch(storeBanner) -> {
                        NavFlowLocationEvent.UserInDifferentBanner(storeBanner)
                    }

                    nearestStore.roNo != userPreferences.storeId -> {
                        NavFlowLocationEvent.UserInDifferentStore
                    }

                    else -> {
                        NavFlowLocationEvent.UserInRightStore(nearestStore)
                    }
                }
                validationResult(navFlowLocationEvent)
                return
            }
        } else {
            // Any status other than SUCCESS is logged with the response message and reported as
            // ErrorInValidatingCurrentStore.
            LogAdapter.verbose(
                "UserLocationValidator", "WayFinder Store API Error: ${it.message}", true
            )
            validationResult(NavFlowLocationEvent.ErrorInValidatingCurrentStore)
        }
    }

    fun validationComplete() {
        validatorJob = null
    }

    /**
     * Replaces the cached client that getFusedLocationClient would otherwise create from the
     * context.
     */
    fun setFusedLocationClient(fusedLocationClient: FusedLocationProviderClient) {
        this.fusedLocationClient = fusedLocationClient
    }

    /**
     * The store's banner name, with whitespace removed, is resolved through
     * Banners.findByBannerName and then compared case-insensitively with the current banner's
     * display string, also stripped of whitespace.
     */
    private fun isBannerMismatch(newBanner: String): Boolean {
        val currentBannerEnum = Banners.getCurrentBanner()
        val currentBanner = BannerUtils.getString(currentBannerEnum.bannerName)
        val newBannerEnum=Banners.findByBannerName(newBanner.filterNot { it.isWhitespace() })
        return currentBanner.filterNot { it.isWhitespace() }.equals(newBannerEnum, true).not()
    }
}
