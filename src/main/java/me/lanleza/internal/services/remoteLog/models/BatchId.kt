/*
 * Wraps a String in its own type so it can't be passed where a plain String is expected.
 */
package me.lanleza.internal.services.remoteLog.models

/**
 * JvmInline lets the JVM usually handle it as the bare String, without a wrapper object.
 */
@JvmInline
value class BatchId(val value: String)
