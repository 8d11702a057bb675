package com.raltetia.data.impl.repository

import com.raltetia.common.api.di.RoktDispatcher
import com.raltetia.common.api.di.RoktDispatchers
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.api.RoktTimingsRepository
import com.raltetia.data.impl.repository.mapper.DomainMapper
import com.raltetia.network.RoktNetworkDataSource
import com.raltetia.network.api.LayoutRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
internal class RoktLayoutRepositoryImpl @Inject constructor(
    @RoktDispatcher(RoktDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val datasource: RoktNetworkDataSource,
    private val domainMapper: DomainMapper,
    private val sessionStore: SessionStore,
    private val timingsRepository: RoktTimingsRepository,
) : RoktLayoutRepository {
    /**
     * Last mapped result, null until the first getExperience completes; overwritten on every
     * request.
     */
    private var layoutSchemaModel: ExperienceModel? = null

    /**
     * Emits whatever is cached at collection time, without making a request.
     */
    override fun getSavedPlacement(): Flow<ExperienceModel?> = flow {
        emit(layoutSchemaModel)
    }.flowOn(ioDispatcher)

    override fun getExperience(
        viewName: String,
        attributes: Map<String, String>?,
        colorMode: String,
    ): Flow<ExperienceModel?> = flow {
        val privacyUrlList = attributes?.getPrivacyControls()
        // Forwarded before the request, so it is checked against whatever selectionStart holds at
        // this moment.
        attributes?.getPageInitTime()?.let { pageInit ->
            timingsRepository.setPageInitTime(pageInit)
        }

        val layoutResponse = datasource.getExperience(
            layoutRequest = LayoutRequest(
                viewName,
                attributes.getFilteredAttributes().addColorModeAttribute(colorMode),
                privacyUrlList,
            ),
            sessionId = sessionStore.getValidSession(),
        )
        // The response header tells whether the payload uses the layouts or the placements format
        val layoutSchema = if (layoutResponse.experienceTypeHeader == "layouts") {
            domainMapper.getLayoutModel(layoutResponse)
        } else {
            domainMapper.getPlacementsModel(layoutResponse)
        }

        // The session is refreshed only when mapping produced a model; a null result leaves it as
        // is.
        layoutSchema?.let { sessionStore.updateSession(it.sessionId) }

        // A null result also replaces the cache, so getSavedPlacement then emits null.
        layoutSchemaModel = layoutSchema
        emit(
            layoutSchemaModel,
        )
    }.flowOn(ioDispatcher)
}

/*
 * Attributes the partner passes with a request that are not targeting data: the privacy controls
 * (sent as their own field of the request), the time the partner's page started (kept for the
 * timings) and the colour mode the SDK adds itself.
 */
private const val PRIVACY_CONTROL_PREFIX = "privacycontrol."
private const val PAGE_INIT_TIME_KEY = "pageinit"
private const val COLOR_MODE_KEY = "colormode"

/**
 * The privacy controls among the attributes, by name without their prefix, each "true" or "false";
 * null when there are none.
 */
private fun Map<String, String>.getPrivacyControls(): Map<String, Boolean>? =
    filterKeys { it.startsWith(PRIVACY_CONTROL_PREFIX) }
        .map { (key, value) -> key.removePrefix(PRIVACY_CONTROL_PREFIX) to value.toBoolean() }
        .toMap()
        .takeIf { it.isNotEmpty() }

/**
 * The page start time in epoch milliseconds, when given and readable.
 */
private fun Map<String, String>.getPageInitTime(): Long? = get(PAGE_INIT_TIME_KEY)?.toLongOrNull()

/**
 * The attributes sent for targeting: all but the privacy controls and the page start time.
 */
private fun Map<String, String>?.getFilteredAttributes(): Map<String, String> =
    this.orEmpty().filterKeys { !it.startsWith(PRIVACY_CONTROL_PREFIX) && it != PAGE_INIT_TIME_KEY }

private fun Map<String, String>.addColorModeAttribute(colorMode: String): Map<String, String> =
    this + (COLOR_MODE_KEY to colorMode)
