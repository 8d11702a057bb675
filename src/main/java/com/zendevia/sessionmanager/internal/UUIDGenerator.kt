package com.zendevia.sessionmanager.internal

import java.util.UUID

/**
 * Makes the ids of new sessions: random UUIDs.
 */
internal class UUIDGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
