package com.raltetia.data.api

import com.raltetia.core.model.event.EventTypeModel

interface RoktEventRepository {
    /**
     * A null timeStamp stands for the time of posting.
     */
    suspend fun postEvent(
        eventType: EventTypeModel,
        sessionId: String,
        pageInstanceGuid: String,
        token: String,
        timeStamp: Long? = null,
    )
}
