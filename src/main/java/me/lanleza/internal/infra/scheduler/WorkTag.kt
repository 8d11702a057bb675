package me.lanleza.internal.infra.scheduler

/**
 * Wraps a String as a distinct tag type for scheduled work, inlined to the bare string at runtime
 * where possible.
 */
@JvmInline
value class WorkTag(val value: String)
