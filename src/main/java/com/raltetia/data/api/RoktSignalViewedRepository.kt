package com.raltetia.data.api

interface RoktSignalViewedRepository {
    /**
     * Told each time a creative's component becomes visible or hidden on screen.
     */
    suspend fun reportComponentVisibility(
        visible: Boolean,
        sessionId: String,
        instanceGuid: String,
        token: String,
        pageInstanceGuid: String,
    )
}
