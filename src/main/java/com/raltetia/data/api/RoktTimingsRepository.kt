/*
 * Contract for recording timing marks and the plugin and session attributes that go with them;
 * only postTimings suspends, so every setter can be called outside a coroutine.
 */
package com.raltetia.data.api

interface RoktTimingsRepository {
    fun setInitStartTime()

    fun setInitEndTime()

    fun setExperiencesRequestStartTime()

    fun setExperiencesRequestEndTime()

    fun setSelectionStartTime()

    fun setSelectionEndTime()

    fun setPlacementInteractiveTime()

    fun setPageInitTime(pageInit: Long)

    suspend fun postTimings()

    fun resetPageTimings()

    fun setPluginAttributes(id: String, name: String)

    fun setSessionAttributes(sessionId: String?, pageId: String?, pageInstanceGuid: String?)
}
