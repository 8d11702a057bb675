package com.obrelia.cpsdk.singleton

import android.content.Context
import com.dalsalio.TrustDefender.TMXConfig
import com.dalsalio.TrustDefender.TMXProfiling
import com.dalsalio.TrustDefender.TMXProfilingHandle
import com.dalsalio.TrustDefender.TMXProfilingOptions
import com.dalsalio.TrustDefender.TMXProfilingConnections.TMXProfilingConnections
import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.util.utils.FDLogger
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Profiles the device for the organisation of the loaded configuration, against the SDK's own
 * environment, and keeps the organisation and session id of the last run for the account
 * requests that carry them.
 */
class DalsaLioWrapper(private val cpConfigurationInternal: CPConfigurationInternal) {

    var orgID: String? = null
        private set

    var sessionId: String? = null
        private set

    /**
     * Starts one run; onComplete gets its result, or null at once when there is no organisation
     * or the profiler can't be set up.
     */
    fun init(context: Context, orgId: String?, onComplete: (TMXProfilingHandle.Result?) -> Unit) {
        orgID = orgId
        if (orgId.isNullOrEmpty()) {
            sessionId = null
            onComplete(null)
            return
        }
        val newSessionId = UUID.randomUUID().toString()
        sessionId = newSessionId
        try {
            val config = TMXConfig()
                .setOrgId(orgId)
                .setFPServer(cpConfigurationInternal.environment)
                .setContext(context)
                .setProfilingConnections(
                    TMXProfilingConnections()
                        .setConnectionTimeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .setRetryTimes(RETRY_TIMES)
                )
                .setProfileTimeout(PROFILE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            TMXProfiling.getInstance().init(config)
            TMXProfiling.getInstance().profile(TMXProfilingOptions().setSessionID(newSessionId)) { result ->
                onComplete(result)
            }
        } catch (e: IllegalArgumentException) {
            FDLogger.e("DALSALIO", e.message)
            onComplete(null)
        }
    }

    private companion object {
        const val CONNECTION_TIMEOUT_SECONDS = 20
        const val RETRY_TIMES = 2
        const val PROFILE_TIMEOUT_SECONDS = 20
    }
}
