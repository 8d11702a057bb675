package com.dornerel.mcommerce.android.nwhandler

/**
 * Factory base class
 */
open class BaseFactory <T>{

    @get:JvmName("delegateValue")
    protected var delegate: ExternalNWDelegate? = null

    /**
     * The callback set with setCallBack, typed as the delegate of the handler being built; null
     * when none is set or it is of another kind.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <R> getDelegate(): NWHandlerBaseNetworkModule.Delegate<R>? =
        delegate as? NWHandlerBaseNetworkModule.Delegate<R>

    /**
     * Sets call back to receive API response, error or retry
     *
     * @param delegate callback receiving the results
     */
    fun setCallBack(delegate: ExternalNWDelegate): T {
        this.delegate = delegate
        // Subclasses pass themselves as T, so chained calls keep the concrete factory type.
        return this as T
    }
}
