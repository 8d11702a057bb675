package com.zendevia.sdk

import com.zendevia.storage.KeyValueStorage
import com.zendevia.utility.UniqueIdProvider

/**
 * The id of this installation for the SDK's client: made once from the unique id provider and
 * kept in storage, so it stays the same across launches.
 */
internal class InternalUserIdProvider(
    private val storage: KeyValueStorage,
    private val uniqueIdProvider: UniqueIdProvider,
    private val clientId: String,
) {

    @Synchronized
    fun getUserId(): String {
        val key = "$USER_ID_KEY_PREFIX$clientId"
        val stored = storage.getString(key)
        if (stored.isNotEmpty()) return stored
        return uniqueIdProvider.getUUID().also { storage.setValue(key, it) }
    }

    private companion object {
        const val USER_ID_KEY_PREFIX = "fw_internal_user_id_"
    }
}
