/*
 * Keeps a map from page name to displayable content, built from AEM app messages stored in
 * AEMAppMessagesPreference. getExperienceList fills that map on a background thread from the
 * stored list, publishes it through LiveData and remembers the aisle it was asked for.
 * callAEMAppMessagesApi refreshes the stored list from the network when TimeStampPreferences
 * reports it stale, keeping only entries for the current banner. It then recomputes the pages
 * already in the map with the remembered aisle. Both paths share experienceMap and lock on it
 * while writing, and the refresh only updates pages that getExperienceList has already put there.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.mcommerce.android.model.AEMAppMessagesResponse
import com.dornerel.mcommerce.android.model.Experience
import com.dornerel.mcommerce.android.model.Triggers
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.dornerel.coreui.customviews.ImageExperience

class AEMAppMessagesRepository {

    companion object {
        const val TAG = "AEMAppMessagesRepository"
    }

    /**
     * This result map is handed directly to LiveData and to callers of callAEMAppMessagesApi.
     * Writers hold its monitor so the background fill and the network callback do not interleave
     * their updates.
     */
    val experienceMap: MutableMap<String, ContentExperience> = mutableMapOf()
    /**
     * Holds the aisle from the latest getExperienceList call and reuses it when the network
     * refresh recomputes entries. An empty value means no aisle was given.
     */
    var aisleId: String = ""

    /**
     * The preference helpers here are created fresh on every call from the current Settings
     * context rather than kept.
     */
    fun ts() = TimeStampPreferences(settings.appContext)

    fun aemAppMessagesPreferences() = AEMAppMessagesPreference(settings.appContext)

    val settings: Settings
        get() = Settings.GetSingltone()

    fun userPreference() = UserPreferences(settings.appContext)

    fun bannerName(): String {
        return settings.appBanner.hostName
    }

    /**
     * The reified type picks the default factory. When T is one of the listed factory classes a
     * new instance of it is built; otherwise a GeneralNetworkFactory is built and cast to T. For
     * example, callAEMAppMessagesApi<AEMNetworkFactory>() uses a new AEMNetworkFactory, while a
     * caller can still pass its own instance.
     */
    suspend inline fun <reified T> callAEMAppMessagesApi(
        baseFactory: T = when (T::class) {
            ErumsNetworkFactory::class -> {
                ErumsNetworkFactory() as T
            }
            SLOCNetworkFactory::class -> {
                SLOCNetworkFactory() as T
            }
            BloomReachNetworkFactory::class -> {
                BloomReachNetworkFactory() as T
            }
            CatalogNetworkFactory::class -> {
                CatalogNetworkFactory() as T
            }
            UcaNetworkFactory::class -> {
                UcaNetworkFactory() as T
            }
            AEMNetworkFactory::class -> {
                AEMNetworkFactory() as T
            }
            OSSNetworkFactory::class -> {
                OSSNetworkFactory() as T
            }
            NimbusNetworkFactory::class -> {
                NimbusNetworkFactory() as T
            }
            SVSSNetworkFactory::class -> {
                SVSSNetworkFactory() as T
            }
            OSCCNetworkFactory::class -> {
                OSCCNetworkFactory() as T
            }
            else -> GeneralNetworkFactory() as T
        }
    ): Map<String, ContentExperience?> where T : GeneralNetworkFactory {
        return suspendCancellableCoroutine { continuation ->
            if (ts().isAEMMessagesStale()) {
                baseFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<AEMAppMessagesResponse> {
                    override fun onSuccess(response: AEMAppMessagesResponse) {
                        val experience = response.experience
                        // The stored list is replaced only with entries whose triggers exist,
                        // whose pageName is not empty, and whose banner is empty or includes this
                        // app banner's host name. A null experience leaves the stored list
                        // untouched.
                        if (experience != null) {
                            // Trigers Filter Implementation
                            aemAppMessagesPreferences().experienceList =
                                experience.filter { component ->
                                    val triggers = component.triggers
                                    triggers?.let {
                                        (triggers.banner.isNullOrEmpty() || triggers.banner?.contains(
                                            bannerName()
                                        ) == true)
                                                && !(it.pageName.isNullOrEmpty())
                                    } == true
                                }

                            // Only pages already in the map are recomputed, using the remembered
                            // aisle. A page that now matches nothing keeps its previous value,
                            // because only non-null results are written.
                            synchronized(experienceMap) {
                                experienceMap.keys.forEach {
                                    getExperience(it, aisleId)?.let { experience ->
                                        experienceMap[it] = experience
                                    }
                                }
                            }
                            // The cache time is written after resuming and only for a response
                            // that carried experiences, so empty or failed responses leave the
                            // messages marked stale.
                            continuation.resume(experienceMap)
                            ts().setAEMAppMessagesCacheTime(Date().time)
                        } else {
                            continuation.resume(experienceMap)
                        }
                    }

                    // Errors are logged by code only, and the caller still receives the existing
                    // map.
                    override fun onError(error: NetworkError) {
                        LogAdapter.error(TAG, "Error code: ${error.errorCode}")
                        continuation.resume(experienceMap)
                    }
                }).fetchAEMAppMessages().startNwConnection()
            } else {
                continuation.resume(experienceMap)
            }
        }
    }

    /**
     * Returns the LiveData at once; its value arrives later through postValue from a new thread,
     * after the map has been cleared and refilled for the given page names. Pages with no matching
     * message are left out of the map rather than stored as null.
     */
    fun getExperienceList(
        liveData: MutableLiveData<Map<String, ContentExperience?>> = MutableLiveData(),
        aisleId: String = "",
        vararg pageNames: String,
    ): LiveData<Map<String, ContentExperience?>> {
        // Clearing under the lock drops the previous results before the new fill starts.
        synchronized(experienceMap) { experienceMap.clear() }
        this.aisleId = aisleId
        Thread {
            kotlin.run {
                synchronized(experienceMap) {
                    pageNames.forEach {
                        getExperience(it, aisleId)?.let { experience ->
                            experienceMap[it] = experience
                        }
                    }
                }
                // The posted value is the shared map object itself, not a snapshot, and it is
                // posted outside the lock.
                liveData.postValue(experienceMap)
            }

        }.start()
        return liveData
    }

    /**
     * Fills the supplied LiveData for the given pages without an aisle filter.
     */
    fun getExperienceList(
        liveData: MutableLiveData<Map<String, ContentExperience?>>,
        vararg pageNames: String,
    ) = getExperienceList(liveData, aisleId = "", pageNames = *pageNames)

    /**
     * Creates a new LiveData and fills it for the given pages without an aisle filter.
     */
    fun getExperienceList(
        vararg pageNames: String,
    ) = getExperienceList(MutableLiveData<Map<String, ContentExperience?>>(), aisleId = "", pageNames = *pageNames)

    /**
     * Marked PublishedApi because the public inline callAEMAppMessagesApi calls it from inlined
     * code. It picks the first stored experience whose trigger pageName contains this page. Its
     * aisle, store and app version triggers must each be empty or contain, in turn, the given
     * aisle, the user's store id and a fixed version literal. For example, a trigger whose
     * pageName contains home and has no aisle, store or version restriction matches
     * getExperience("home", "").
     */
    @PublishedApi
    internal fun getExperience(pageName: String, aisleId: String): ContentExperience? {
        return aemAppMessagesPreferences().experienceList.filter { experience ->
            val triggers = experience.triggers
            triggers?.let {
                (!triggers.pageName.isNullOrEmpty() && triggers.pageName?.contains(pageName) == true)
                        && (triggers.aisleId.isNullOrEmpty() || triggers.aisleId?.contains(aisleId) == true)
                        && (triggers.storeId.isNullOrEmpty() || triggers.storeId?.contains(
                    userPreference().storeId
                ) == true)
                        && (triggers.appVersion.isNullOrEmpty() || triggers.appVersion?.contains("2025.11.0") == true)
            } == true
        }.let {
            // When nothing matches the result becomes null, and mapContentMessage passes that null
            // through.
            it.ifEmpty { null }?.first()
        }.let {
            it.mapContentMessage()
        }
    }

}

/**
 * Converts a stored experience into UI content. Only the image content type is supported; any
 * other type, or a null receiver, gives null.
 */
private fun Experience?.mapContentMessage(): ContentExperience? {
    return this?.let {
        // Missing text falls back to empty strings, and ratios that are absent or not integers
        // become 0. So a meta width of "16" gives 16, while "wide" gives 0.
        when (it.contentType) {
            "image" -> ImageExperience(
                url = it.content ?: "",
                accessibility = it.accessibilityText ?: "",
                widthRatio = it.meta?.width?.toIntOrNull() ?: 0,
                heightRatio = it.meta?.height?.toIntOrNull() ?: 0,
                action = it.action
            )
            else -> null
        }
    }
}
