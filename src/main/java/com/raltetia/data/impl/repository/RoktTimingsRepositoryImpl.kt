/*
 * Records timing points for SDK start-up and for each page as epoch milliseconds from the time
 * provider, then posts them as one timings request. Each setter stamps the current time into a
 * field. The init fields persist across pages, while resetPageTimings clears only the page fields.
 * postTimings builds the request from whatever values are held at that moment, adds the plugin and
 * session attributes set earlier, and sends it on the IO dispatcher only when the timings feature
 * flag is on.
 */
package com.raltetia.data.impl.repository

import com.raltetia.common.api.di.RoktDispatcher
import com.raltetia.common.api.di.RoktDispatchers
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.utilities.TimeProvider
import com.raltetia.core.utilities.Utils
import com.raltetia.data.api.RoktTimingsRepository
import com.raltetia.network.RoktNetworkDataSource
import com.raltetia.network.model.timings.TimingMetrics
import com.raltetia.network.model.timings.TimingsRequest
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class RoktTimingsRepositoryImpl @Inject constructor(
    @param:RoktDispatcher(niaDispatcher = RoktDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
    private val datasource: RoktNetworkDataSource,
    private val timeProvider: TimeProvider,
    private val roktSdkConfig: RoktSdkConfig,
) : RoktTimingsRepository {
    // Init timings
    private var initStart: Long = 0
    private var initEnd: Long = 0

    // Page timings
    private var experiencesRequestStart: Long = 0
    private var experiencesRequestEnd: Long = 0
    private var selectionStart: Long = 0
    private var selectionEnd: Long = 0

    /**
     * These stay null until set and are then left out of the request entirely, whereas the
     * zero-initialised timings are always sent.
     */
    private var pageInit: Long? = null
    private var placementInteractive: Long? = null

    /**
     * Set together by setPluginAttributes and sent in the request body; resetPageTimings leaves
     * them untouched.
     */
    private var pluginId: String? = null
    private var pluginName: String? = null

    /**
     * These go to the data source alongside the body rather than inside TimingsRequest, and they
     * survive page resets.
     */
    private var sessionId: String? = null
    private var pageId: String? = null
    private var pageInstanceGuid: String? = null

    override fun setInitStartTime() {
        initStart = timeProvider.getCurrentTimeMillis()
    }

    override fun setInitEndTime() {
        initEnd = timeProvider.getCurrentTimeMillis()
    }

    override fun setExperiencesRequestStartTime() {
        experiencesRequestStart = timeProvider.getCurrentTimeMillis()
    }

    override fun setExperiencesRequestEndTime() {
        experiencesRequestEnd = timeProvider.getCurrentTimeMillis()
    }

    override fun setSelectionStartTime() {
        selectionStart = timeProvider.getCurrentTimeMillis()
    }

    override fun setSelectionEndTime() {
        selectionEnd = timeProvider.getCurrentTimeMillis()
    }

    override fun setPlacementInteractiveTime() {
        placementInteractive = timeProvider.getCurrentTimeMillis()
    }

    override fun setPageInitTime(pageInit: Long) {
        // A page start time is accepted only if it is positive and not later than the selection
        // start. With selectionStart 5000, a value of 4000 is kept and 6000 is ignored. While
        // selectionStart is still 0, the range 1..0 is empty, so any value is dropped;
        // setSelectionStartTime must run first.
        if (pageInit in 1..selectionStart) {
            this.pageInit = pageInit
        }
    }

    override suspend fun postTimings() {
        withContext(ioDispatcher) {
            // When the flag is off, nothing is sent and the stored timings are kept unchanged.
            if (roktSdkConfig.isFeatureFlagEnabled("mobile-sdk-use-timings-api")) {
                datasource.postTimings(
                    buildTimingsRequest(),
                    sessionId,
                    pageId,
                    pageInstanceGuid,
                )
            }
        }
    }

    private fun buildTimingsRequest(): TimingsRequest {
        // The date stamps when the request is built, not when any of the timings were recorded.
        val formattedDate = Utils.roktDateFormat.format(Date())
        val timings = buildList {
            add(TimingMetrics("initStart", initStart))
            add(TimingMetrics("initEnd", initEnd))
            pageInit?.let {
                add(TimingMetrics("pageInit", it))
            }
            // Any of these that were never set are sent as 0.
            add(TimingMetrics("selectionStart", selectionStart))
            add(TimingMetrics("selectionEnd", selectionEnd))
            add(TimingMetrics("experiencesRequestStart", experiencesRequestStart))
            add(TimingMetrics("experiencesRequestEnd", experiencesRequestEnd))
            placementInteractive?.let {
                add(TimingMetrics("placementInteractive", it))
            }
        }

        return TimingsRequest(
            formattedDate,
            pluginId,
            pluginName,
            timings,
        )
    }

    /**
     * Init timings, plugin attributes and session attributes are kept, so they are reused by the
     * next page's request.
     */
    override fun resetPageTimings() {
        // reset page timings
        experiencesRequestStart = 0
        experiencesRequestEnd = 0
        selectionStart = 0
        selectionEnd = 0
        pageInit = null
        placementInteractive = null
    }

    override fun setPluginAttributes(
        id: String,
        name: String,
    ) {
        pluginId = id
        pluginName = name
    }

    override fun setSessionAttributes(
        sessionId: String?,
        pageId: String?,
        pageInstanceGuid: String?,
    ) {
        this.sessionId = sessionId
        this.pageId = pageId
        this.pageInstanceGuid = pageInstanceGuid
    }
}
