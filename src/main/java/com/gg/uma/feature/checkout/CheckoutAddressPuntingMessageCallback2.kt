package com.gg.uma.feature.checkout

/** No-op callback used by the punting message. */
internal object CheckoutAddressPuntingMessageCallback2 : Function1<Any?, Unit> {
    /**
     * Singleton shared by every caller; the argument is ignored.
     */
    override fun invoke(value: Any?) { }
}
