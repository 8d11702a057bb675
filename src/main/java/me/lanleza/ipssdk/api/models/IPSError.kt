package me.lanleza.ipssdk.api.models

import me.lanleza.ipssdk.api.utils.IPSErrorRecoveryStrategy

/**
 * An error reported to the app: a code, a message and what the app can do about it.
 */
open class IPSError(
    val code: Int,
    val message: String,
    @IPSErrorRecoveryStrategy val recoveryStrategy: Int = IPSErrorRecoveryStrategy.UNRECOVERABLE,
) {
    override fun toString(): String = "IPSError(code=$code, message=$message, recoveryStrategy=$recoveryStrategy)"
}
