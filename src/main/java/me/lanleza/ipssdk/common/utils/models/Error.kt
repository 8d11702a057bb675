package me.lanleza.ipssdk.common.utils.models

import me.lanleza.ipssdk.api.utils.IPSErrorRecoveryStrategy

/**
 * An error handed to an SDK listener: what happened, its error code and how the app may recover
 * (an [IPSErrorRecoveryStrategy] value).
 */
class Error(
    val message: String,
    val code: Int = 0,
    @IPSErrorRecoveryStrategy val recoveryStrategy: Int = IPSErrorRecoveryStrategy.UNRECOVERABLE,
) {
    override fun toString(): String = "Error(code=$code, message=$message, recoveryStrategy=$recoveryStrategy)"
}
