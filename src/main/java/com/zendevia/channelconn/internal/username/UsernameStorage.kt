/*
 * Holds the key-value store where the chat username is written and cleared.
 */
package com.zendevia.channelconn.internal.username

import com.zendevia.storage.KeyValueStorage

internal class UsernameStorage(val storage: KeyValueStorage)
