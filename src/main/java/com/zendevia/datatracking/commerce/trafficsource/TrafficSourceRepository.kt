package com.zendevia.datatracking.commerce.trafficsource

/**
 * The traffic sources that brought the viewer, as the parameters a purchase event carries.
 */
interface TrafficSourceRepository {
    fun getTrafficSources(): Map<String, String>
}
