/*
 * Declares suspend storage operations for event tag records. They save a record, remove one by
 * timestamp, and read either all records or a limited batch, with reads returned as an Outcome.
 */
package me.lanleza.ipssdk.realtime.services.tag

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagRecord

internal interface EventTaggingDatabase : DiProvidable {
    suspend fun saveTag(tagRecord: EventTagRecord)
    suspend fun removeTag(timestamp: Long)
    suspend fun getAllTags(): Outcome<List<EventTagRecord>, Exception>
    suspend fun getTagsReadyToProcess(limit: Long): Outcome<List<EventTagRecord>, Exception>
}
