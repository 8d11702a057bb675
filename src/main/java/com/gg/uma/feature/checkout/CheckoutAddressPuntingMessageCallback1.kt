package com.gg.uma.feature.checkout

/** No-op callback used by the punting message. */
internal object CheckoutAddressPuntingMessageCallback1 : Function1<Any?, Unit> {
    /**
     * Singleton shared by every caller; the value is discarded.
     */
    override fun invoke(value: Any?) { }
}
