package com.obrelia.cpsdk

/**
 * The use case of the running flow ("RelinkAccount", "StreamLinedEnrollment"...), taken from the
 * widget's navigation map; null when the flow has none. Cleared when the SDK closes.
 */
object UseCases {
    @JvmField
    var currentUseCase: String? = null

    fun getCurrentUseCase(): String? = currentUseCase

    fun setCurrentUseCase(useCase: String?) {
        currentUseCase = useCase
    }
}
