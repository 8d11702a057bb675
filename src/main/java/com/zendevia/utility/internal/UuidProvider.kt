/*
 * Creates a random UUID on first request and keeps it in a companion field shared by every
 * instance.
 */
package com.zendevia.utility.internal

import com.zendevia.utility.UniqueIdProvider
import java.util.UUID

internal class UuidProvider : UniqueIdProvider {

    override fun getUUID(): String {
        cachedUuid = cachedUuid.ifEmpty { UUID.randomUUID().toString() }
        return cachedUuid
    }

    companion object {
        var cachedUuid: String = ""
    }
}
