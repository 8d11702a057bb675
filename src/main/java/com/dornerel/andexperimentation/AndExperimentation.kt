/*
 * Offers one process-wide entry point for experimentation: init stores the application context
 * and, when a feature flag is on, installs the working implementation and its environment
 * configuration. Preferences and repositories are built lazily on first use, so they need init
 * first, and those built from xerConfiguration need the flag on too. Through getInstance callers
 * post prefetch and on-demand requests, cache results in preferences, read those caches and send
 * impression tracking.
 */
package com.dornerel.andexperimentation

import android.app.Application
import android.content.Context
import com.obdaria.core.analytics.analytics.getVisitorId
import com.dornerel.andexperimentation.datalayer.repository.UABOnDemandRepository
import com.dornerel.andexperimentation.datalayer.repository.UABXERCoreServiceRepository
import com.dornerel.andexperimentation.datalayer.repository.UABXerImpressionTagRepository
import com.dornerel.andexperimentation.datalayer.uabexperimentationlocalstorage.UABPreferences
import com.dornerel.andexperimentation.model.OnDemandRequestData
import com.dornerel.andexperimentation.model.UABXERContextDataModel
import com.dornerel.andexperimentation.model.UABXERPrefetchOnDemandRequestModel
import com.dornerel.andexperimentation.model.UABXERPrefetchOnDemandResponseModel
import com.dornerel.andexperimentation.model.XerEligiblePrefetchOnDemand
import com.dornerel.andexperimentation.network.UABBuildEnvironment
import com.dornerel.andexperimentation.network.UABXerConfiguration
import com.dornerel.andexperimentation.utility.UABExposureEvents
import com.dornerel.andexperimentation.utility.UABUtils
import com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences
import com.dornerel.unifiedanalytics.model.UAEContextData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object AndExperimentation {

    /**
     * Feature-flag key read in init; when the flag is absent it counts as disabled, since the
     * default passed is false.
     */
    private const val ENABLE_AB_TARGET_XER_API = "enableABTargetXerAPI"

    private var appContext: Context? = null
    /**
     * Throws IllegalStateException until init has stored the application context; every lazy
     * member below reads it on first access.
     */
    internal val context: Context
        get() = appContext ?: throw IllegalStateException("Context not initialized")
    private var instance: AndExperimentationImpl? = null
    /**
     * Only assigned in init when the flag is on; reading it earlier throws, which also breaks the
     * repositories built from it.
     */
    lateinit var xerConfiguration: UABXerConfiguration

    internal val uabPreferences: UABPreferences by lazy {
        UABPreferences(context)
    }
    internal val uabXerCoreServiceRepository: UABXERCoreServiceRepository by lazy {
        UABXERCoreServiceRepository()
    }

    private val preference: FeatureFlagsPreferences by lazy {
        FeatureFlagsPreferences(context)
    }

    private val uabOnDemandRepository: UABOnDemandRepository by lazy {
        UABOnDemandRepository(
            context,
            xerConfiguration,
            UABOnDemandCoreServiceRepository(xerConfiguration)
        )
    }

    private val uabXerImpressionTagRepository: UABXerImpressionTagRepository by lazy {
        UABXerImpressionTagRepository(
            context,
            AndExperimentation.xerConfiguration,
            UABXerImpressionTagCoreServiceRepository(xerConfiguration)
        )
    }

    private fun isABTargetXerAPIEnabled(): Boolean = AndExperimentation.preference.featureEnabled(
        ENABLE_AB_TARGET_XER_API,
        false
    )

    // Only the first call initializes the library; later calls are ignored.
    @Synchronized
    fun init(
        context: Context,
        buildEnvironmentType: UABBuildEnvironment,
        logging: Boolean
    ) {
        // appContext doubles as the initialized marker, so a later init never re-checks the flag,
        // even if the first call found it off.
        if (appContext == null) {
            appContext = context.applicationContext
            if (isABTargetXerAPIEnabled()) {
                instance = AndExperimentationFeature
                xerConfiguration = UABXerConfiguration(
                    buildEnvironmentType = buildEnvironmentType,
                    isLoggingAllowed = logging
                )
            }
        }
    }

    private object AndExperimentationFeature : AndExperimentationImpl {
        override suspend fun onDemandCall(
            onResultReceived: (List<XerEligiblePrefetchOnDemand>?) -> Unit,
            onDemandContextDataModel: UABXERPrefetchOnDemandRequestModel,
            extraData: OnDemandRequestData
        ) {
            // apply mutates and returns the caller's own extraData object, so the caller sees the
            // environment field overwritten too.
            val requestWithXerEnv =
                extraData.apply { uabBuildEnvironment = xerConfiguration.environment }
            // The callback hands the caller only eligible features as featureId and group pairs,
            // then overwrites the on-demand cache, so the caller runs before the cache is updated.
            uabOnDemandRepository.postOnDemandData(
                { onDemandXerFeatureResults ->
                    onResultReceived(onDemandXerFeatureResults?.features?.filter { it.eligible }
                        ?.map { XerEligiblePrefetchOnDemand(it.featureId, it.group) })

                    // Cached on-demand results are stored as not coming from prefetch
                    uabPreferences.abFlagOnDemandExperimentationXer =
                        UABXERPrefetchOnDemandResponseModel(
                            onDemandXerFeatureResults?.features?.map {
                                // All features are cached, eligible or not; the eligibility filter
                                // is applied again when the cache is read.
                                it.copy(
                                    isCallFromPrefetch = false
                                )
                            } ?: emptyList()
                        )

                },
                onDemandContextDataModel,
                requestWithXerEnv
            )
        }

        override fun clearAllXerUABPreferences() {
            uabPreferences.clear()
            UABXerLogger.d("AndExperimentation", "XER Experimentation All cache is cleared")
        }

        override fun checkAndTriggerExposure(
            mboxId: String,
            uaeContextData: UAEContextData,
            exposureLimit: Int
        ) {
            // Impression tracking happens only when this check returns true; otherwise the call
            // does nothing.
            if (UABExposureEvents.checkIfExposureLimitReached(context, mboxId, exposureLimit)) {
                setAdobeVisitorId()
                uabXerImpressionTagRepository.xerExperimentationTrackState(
                    context as Application,
                    uaeContextData
                )
            }
        }

        override fun retrievePrefetchCacheData(listFeatureID: List<String>): List<XerEligiblePrefetchOnDemand> {
            // Keeps eligible, prefetch-origin entries whose featureId equals a requested ID
            // ignoring case, so HOME_HERO matches a stored home_hero; an empty ID list gives an
            // empty result.
            return uabPreferences.abFlagExperimentationXer?.features?.filter { xerPrefetchResult ->
                xerPrefetchResult.eligible && xerPrefetchResult.isCallFromPrefetch && listFeatureID.any {
                    it.equals(
                        xerPrefetchResult.featureId, ignoreCase = true
                    )
                }
            }?.map { eligibleItem ->
                XerEligiblePrefetchOnDemand(
                    eligibleItem.featureId,
                    eligibleItem.group,
                    true
                )
            } ?: emptyList()
        }

        override fun retrieveOnDemandCacheData(listFeatureID: List<String>): List<XerEligiblePrefetchOnDemand> {
            // Same lookup over the on-demand cache, without the prefetch-origin check, since
            // onDemandCall stores every entry with isCallFromPrefetch false.
            return uabPreferences.abFlagOnDemandExperimentationXer?.features?.filter { xerOnDemandResult ->
                xerOnDemandResult.eligible && listFeatureID.any {
                    it.equals(
                        xerOnDemandResult.featureId, ignoreCase = true
                    )
                }
            }?.map { eligibleItem ->
                XerEligiblePrefetchOnDemand(
                    eligibleItem.featureId,
                    eligibleItem.group,
                    true
                )
            } ?: emptyList()
        }

        override fun isValidForXerOnDemandNetworkCall(
            onDemandCacheLimitInMin: Int,
            pageType: PageType
        ): Boolean {
            return UABUtils.isValidForXEROnDemandNetworkCall(uabPreferences, pageType, onDemandCacheLimitInMin)
        }

        override fun isValidForXerPrefetchNetworkCall(prefetchCacheLimitInMin: Int): Boolean {
            return UABUtils.isValidForXerPrefetchNetworkCall(context, prefetchCacheLimitInMin)
        }

        override fun xerPostPrefetchData(
            scope: CoroutineScope,
            uabXerContextDataModel: UABXERContextDataModel,
            banner: String
        ) {
            // The request runs in the caller's scope and is cancelled with it; this method returns
            // before the post completes.
            scope.launch {
                uabXerCoreServiceRepository.postPrefetchData(uabXerContextDataModel, banner)
            }
        }
    }

    /**
     * Returns null when init was never called or the flag was off, so callers must handle null.
     */
    fun getInstance(): AndExperimentationImpl? {
        return instance
    }

    /**
     * Usable without an instance but still needs init for context; note the argument order is page
     * first, unlike the interface method.
     */
    fun isValidForXEROnDemandNetworkCall(
        pageName: PageType,
        onDemandCacheLimitInMin: Int
    ): Boolean {
        return UABUtils.isValidForXEROnDemandNetworkCall(uabPreferences, pageName, onDemandCacheLimitInMin)
    }

    private fun setAdobeVisitorId() {
        // Requests a visitor ID only when none is stored yet; the result is saved from the
        // getVisitorId callback.
        uabPreferences.xerAbsVisitorId.let { storedVisitorId ->
            storedVisitorId.isNullOrEmpty()
        }.takeIf { it }?.apply {
            getVisitorId { visitorId ->
                uabPreferences.xerAbsVisitorId = visitorId
            }
        }
    }


    /**
     * Tracks state without the exposure-limit check; it needs init to have run with the flag on,
     * because the impression repository is built from xerConfiguration.
     */
    fun callXerExperimentationTrackState(uaeContextData: UAEContextData) {
        setAdobeVisitorId()
        AndExperimentation.uabXerImpressionTagRepository.xerExperimentationTrackState(
            AndExperimentation.context as Application,
            uaeContextData
        )
    }

    enum class PageType {
        HOME,
        PDP,
        SEARCH
    }
}
