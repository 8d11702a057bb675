package com.dornerel.mcommerce.android.nwhandler

/**
 * Factory base class
 */
open class BaseFactory <T>{

    protected var delegate: ExternalNWDelegate? = null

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
