package me.lanleza.ipssdk.common.utils.models

import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.utils.IPSErrorRecoveryStrategy

/**
 * An error handed to an SDK listener: what happened, its error code and how the app may recover
 * (an [IPSErrorRecoveryStrategy] value).
 */
class Error(
    message: String,
    code: Int = 0,
    @IPSErrorRecoveryStrategy recoveryStrategy: Int = IPSErrorRecoveryStrategy.UNRECOVERABLE,
) : IPSError(code, message, recoveryStrategy) {
    override fun toString(): String = "Error(code=$code, message=$message, recoveryStrategy=$recoveryStrategy)"
}
