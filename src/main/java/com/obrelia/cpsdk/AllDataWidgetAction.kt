package com.obrelia.cpsdk

/**
 * What the AllData bank-login page last reported (its action, error code and the bank that
 * failed), and the banks offered for manual verification with the one the user picked.
 */
object AllDataWidgetAction {
    @JvmField
    var action: String? = null

    @JvmField
    var errorCode: String? = null

    @JvmField
    var runtimeErrorFiId: String? = null

    @JvmField
    var deepLinkingFiId: String? = null

    @JvmField
    var bankList: List<FiInfo>? = null

    fun getAction(): String? = action

    fun setAction(action: String?) {
        this.action = action
    }

    fun getErrorCode(): String? = errorCode

    fun setErrorCode(errorCode: String?) {
        this.errorCode = errorCode
    }

    fun getRuntimeErrorFiId(): String? = runtimeErrorFiId

    fun setRuntimeErrorFiId(fiId: String?) {
        runtimeErrorFiId = fiId
    }

    fun getDeepLinkingFiId(): String? = deepLinkingFiId

    fun setDeepLinkingFiId(fiId: String?) {
        deepLinkingFiId = fiId
    }
}
