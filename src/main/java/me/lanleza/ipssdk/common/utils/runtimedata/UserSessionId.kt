/*
 * Gives a session id string its own type, usually inlined to the bare string on the JVM.
 */
package me.lanleza.ipssdk.common.utils.runtimedata

import kotlin.jvm.JvmInline

@JvmInline
value class UserSessionId(
    val value: String
) {
}
