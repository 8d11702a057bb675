/*
 * Wraps a batch's string id so it can't mix with other strings.
 */
package me.lanleza.internal.offlinestore

@JvmInline
value class BatchId(val value: String)
