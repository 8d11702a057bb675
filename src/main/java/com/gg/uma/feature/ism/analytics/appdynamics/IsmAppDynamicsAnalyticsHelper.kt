/*
 * Times the landing page's API calls from startAppDTimer until every call counted by apiCalled has
 * been matched by apiCallComplete. It then reports the elapsed milliseconds as
 * ISMLandingPageViewMetric and resets. Before startAppDTimer, or after clear, both counting
 * methods do nothing.
 */
package com.gg.uma.feature.ism.analytics.appdynamics

import com.obdaria.core.analytics.audit.reportMetric

class IsmAppDynamicsAnalyticsHelper {
    private var apiCount: Int = 0
    private var startTimeStamp: Long? = null

    fun apiCalled() {
        startTimeStamp?.let {
            apiCount++
        }
    }

    fun apiCallComplete() {
        startTimeStamp?.let {
            apiCount--
            if (apiCount == 0) {
                val duration = (System.currentTimeMillis() - it) // Elapsed time in milliseconds
                reportMetric("ISMLandingPageViewMetric", duration)
                clear()
            }
        }
    }

    fun startAppDTimer() {
        apiCount = 0
        startTimeStamp = System.currentTimeMillis()
    }

    fun clear() {
        apiCount = 0
        startTimeStamp = null
    }
}
