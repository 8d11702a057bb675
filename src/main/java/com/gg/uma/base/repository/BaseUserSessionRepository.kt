/*
 * Builds a SelectedStoreInfo from UserPreferences fields or from a DugObject, and adds a shopping
 * mode parsed from the JSON stored under "SelectedStore" in UMASystemPreference. Each fetch runs
 * the shared callableTask on a new single-thread executor and waits at most
 * WAIT_FETCH_SHOPPING_MODE_MILLI_SEC for it. Any failure is logged and swallowed before the
 * executor is shut down. updateSelectedStoreInPrefs writes the fields that the no-argument fetch
 * reads back, so it changes what storeId returns next.
 */
package com.gg.uma.base.repository

import android.content.Context
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.UMASystemPreference
import com.google.gson.Gson
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Caps the wait for the shopping mode: if the read takes 3000 ms, get throws TimeoutException at
 * 2000 ms, the catch logs it and the mode stays null.
 */
private const val WAIT_FETCH_SHOPPING_MODE_MILLI_SEC = 2000L

abstract class BaseUserSessionRepository(context: Context? = null, val umaSystemPreference: UMASystemPreference) : BaseRepository(), BaseUserSessionDataRepository {

    var userPreferences: UserPreferences = UserPreferences(context)

    /**
     * Shared by both fetch methods, and each call submits it to its own executor; if the stored
     * JSON parses to null, the task returns a null mode.
     */
    private val callableTask = Callable<String?> {
        // Fetch the stored selected store JSON
        val selectedStorePref = umaSystemPreference.getString("SelectedStore")
        // Parse the JSON string to retrieve the selected_store_info object
        val selectedStoreInfo: SelectedStoreInfo? =
            Gson().fromJson(selectedStorePref, SelectedStoreInfo::class.java)
        // Extract the shopping mode preference
        return@Callable selectedStoreInfo?.shoppingMode
    }

    override fun fetchSelectedStoreInfo(): SelectedStoreInfo {
        val locactionId = userPreferences.storeId
        val postalCode = userPreferences.postalCode
        val accountBrand = userPreferences.accountBrand
        val address1 = userPreferences.address1
        var shoppingMode: String? = null
        // Each call makes a new executor with its own thread; shutdownNow below ends it and
        // interrupts the task if the wait timed out.
        val service = Executors.newSingleThreadScheduledExecutor()

        // When enabled, the shopping mode is read on the IO dispatcher and the result is awaited here
        if(UtilFeatureFlagRetriever.isSelectedStoreInfoOptimizationEnabled()) {

            // Carries the coroutine's result back to this thread: future.get() below blocks the
            // caller, with no timeout of its own, until the coroutine completes it after the timed
            // wait.
            val future = CompletableFuture<SelectedStoreInfo>()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Submit the task and obtain the Future
                    val submitTask = service.submit(callableTask)
                    // Retrieve the result with a timeout
                    shoppingMode = submitTask?.get(WAIT_FETCH_SHOPPING_MODE_MILLI_SEC, TimeUnit.MILLISECONDS)
                } catch (ex: Exception) {
                    LogAdapter.debug(TAG, "shoppingMode Exception ${ex.message.toString()}")
                }
                // Shutdown the executor to release resources
                service.shutdownNow()
                LogAdapter.debug(TAG, "shoppingMode=$shoppingMode")
                // The second argument is an empty string and the third and fourth are null here,
                // as in the other branch and in the DugObject overload.
                val selectedStoreInfo = SelectedStoreInfo(locactionId, "", null, null, accountBrand, address1, postalCode, shoppingMode)
                future.complete(selectedStoreInfo)
            }
            return future.get()
        }else{
            try {
                // Submit the task and obtain the Future
                val submitTask = service.submit(callableTask)
                // Retrieve the result with a timeout
                shoppingMode = submitTask?.get(WAIT_FETCH_SHOPPING_MODE_MILLI_SEC, TimeUnit.MILLISECONDS)
            } catch (ex: Exception) {
                LogAdapter.debug(
                    TAG,
                    "shoppingMode Exception ${ex.message.toString()}"
                )
            }
            // Shutdown the executor to release resources
            service.shutdownNow()

            LogAdapter.debug(TAG, "shoppingMode=$shoppingMode")
            return SelectedStoreInfo(locactionId, "", null, null, accountBrand, address1, postalCode, shoppingMode)
        }

    }

    /**
     * Each read runs the whole no-argument fetch, including the timed shopping-mode wait, only to
     * return the location id.
     */
    override val storeId: String
        get() = fetchSelectedStoreInfo()?.locactionId.orEmpty()

    /**
     * Writes the four values that the no-argument fetchSelectedStoreInfo reads back; the shopping
     * mode is not stored here.
     */
    override fun updateSelectedStoreInPrefs(storeId: String, postalCode: String, brand: String, address: String) {
        userPreferences.storeId = storeId
        userPreferences.postalCode = postalCode
        userPreferences.accountBrand = brand
        userPreferences.address1= address
    }

    /**
     * Takes location, postal code and address from dugObject rather than preferences; a null
     * dugObject gives an empty location id and a null postal code and address, and the brand is
     * always null. This overload ignores the feature flag and always waits on the calling thread.
     */
    override fun fetchSelectedStoreInfo(dugObject:DugObject?): SelectedStoreInfo {
        val locactionId = dugObject?.roNo?:""
        val postalCode = dugObject?.zipCode
        val address1 = dugObject?.address1
        var shoppingMode: String? = null
        val service = Executors.newSingleThreadScheduledExecutor()
        try {
            // Submit the task and obtain the Future
            val submitTask = service.submit(callableTask)
            // Retrieve the result with a timeout
            shoppingMode = submitTask?.get(WAIT_FETCH_SHOPPING_MODE_MILLI_SEC, TimeUnit.MILLISECONDS)
        } catch (ex: Exception) {
            LogAdapter.debug(
                TAG,
                "shoppingMode Exception ${ex.message.toString()}"
            )
        }
        // Shutdown the executor to release resources
        service.shutdownNow()
        LogAdapter.debug(TAG, "shoppingMode=$shoppingMode")
        return SelectedStoreInfo(locactionId, "", null, null, null, address1, postalCode, shoppingMode)
    }

    companion object {
        private const val TAG = "BaseUserSessionRepository"
    }
}
