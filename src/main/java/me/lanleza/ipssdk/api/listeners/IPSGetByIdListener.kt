package me.lanleza.ipssdk.api.listeners

import me.lanleza.ipssdk.api.models.IPSError

/**
 * Answers a request for the items of one building, e.g. its regions.
 */
interface IPSGetByIdListener<T> {
    fun onResults(regions: List<T>)
    fun onError(error: IPSError)
}
