/*
 * Sets up the TMX profiling SDK from `SignifydSettings`, starts and cancels profiling sessions,
 * and judges their results. Callers must run `initializeSignifydSdkAndReturnTeamId` first, because
 * the team id it returns is what `startSignifydProfiling` needs. A null id makes the start refuse
 * to run. The handle of the last started session is kept in a shared field so
 * `cancelSignifydProfiling` can reach it. Each public step catches exceptions, logs them with a
 * breadcrumb, and returns null or false instead of throwing.
 */
package com.dornerel.ecom_extension.utils

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.dornerel.ecom_extension.config.SignifydSettings
import com.dalsalio.TrustDefender.TMXConfig
import com.dalsalio.TrustDefender.TMXEndNotifier
import com.dalsalio.TrustDefender.TMXProfiling
import com.dalsalio.TrustDefender.TMXProfilingConnections.TMXProfilingConnections
import com.dalsalio.TrustDefender.TMXProfilingHandle
import com.dalsalio.TrustDefender.TMXProfilingOptions

import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

object SignifydUtils {

    private const val TDM_SIGNIFYD_SDK_TAG = "TDM_SIGNIFYD_SDK"

    /**
     * Each successful start overwrites this handle, so a cancel reaches only the most recent
     * session.
     */
    private var signifydProfilingHandler: TMXProfilingHandle? = null

    /**
     * Applies the connection timeout in seconds and the retry count. With the defaults, that is a
     * 20 s timeout and 2 retries. A null return makes initialization stop before any config is
     * built.
     */
    private fun getProfilingConnections(signifydSettingsConfig: SignifydSettings): TMXProfilingConnections? {
        try {
            val tmxProfilingConnections: TMXProfilingConnections = TMXProfilingConnections()
            tmxProfilingConnections.setConnectionTimeout(signifydSettingsConfig.profilingConnectionTimeOut, TimeUnit.SECONDS)
            tmxProfilingConnections.setRetryTimes(signifydSettingsConfig.profilingConnectionRetryCount)
            return tmxProfilingConnections
        } catch (e: Exception) {
            LogAdapterUtils.error(TDM_SIGNIFYD_SDK_TAG, "TMXProfilingConnections object creation error  : ${e.message}", true)
        }
        return null
    }

    /**
     * The caller has already rejected empty org id and fingerprint server values, so `orEmpty`
     * only satisfies the non-null setter types here.
     */
    private fun getTMXConfig(
        application: Application,
        signifydSettingsConfig: SignifydSettings,
        tmxProfilingConnections: TMXProfilingConnections
    ): TMXConfig? {
        try {
            val tmxConfig: TMXConfig = TMXConfig()
            tmxConfig.setOrgId(signifydSettingsConfig.tmxConfigOrganizationId.orEmpty())
            tmxConfig.setFPServer(signifydSettingsConfig.tmxConfigFingerPrintServer.orEmpty())
            tmxConfig.setContext(application)
            tmxConfig.setProfilingConnections(tmxProfilingConnections)
            tmxConfig.setProfileTimeout(signifydSettingsConfig.profilingTimeOut, TimeUnit.SECONDS)
            // Location services are registered when either the fine or the coarse location
            // permission is granted. The `?: false` covers the null that the permission check
            // returns for a null context.
            tmxConfig.setRegisterForLocationServices(isSignifydRelatedLocationPermissionsGranted(application) ?: false)
            return tmxConfig;
        } catch (e: Exception) {
            LogAdapterUtils.error(TDM_SIGNIFYD_SDK_TAG, "TMXConfig object creation error  : ${e.message}", true)
        }
        return null
    }

    /**
     * Returns the team id only if the settings and context are present, the org id and server are
     * non-empty, the connections and config were built, and `init` did not throw. Even after a
     * successful init, the id is null when the settings carry no team id, and the start step will
     * then refuse.
     */
    @JvmStatic
    fun initializeSignifydSdkAndReturnTeamId(
        context: Application?,
        signifydSettingsConfig: SignifydSettings?
    ): String? {
        var result: String? = null

        val signifydTeamId: String?
        signifydTeamId = if (signifydSettingsConfig == null) {
            LogAdapterUtils.error(TDM_SIGNIFYD_SDK_TAG, "SignifydSettings not available", true)
            null
        } else {
            if (context == null || signifydSettingsConfig.tmxConfigOrganizationId.isNullOrEmpty()
                || signifydSettingsConfig.tmxConfigFingerPrintServer.isNullOrEmpty()
            ) {
                LogAdapterUtils.error(TDM_SIGNIFYD_SDK_TAG, "SignifydSettings required data not available", true)
                null
            } else {
                val tmxProfilingConnections = getProfilingConnections(signifydSettingsConfig)
                if (tmxProfilingConnections != null) {
                    val tmxConfig = getTMXConfig(context, signifydSettingsConfig, tmxProfilingConnections)
                    if (tmxConfig != null) {
                        try {
                            // Init runs on the shared `TMXProfiling` instance that `profile` later
                            // uses, so the order of these calls matters.
                            TMXProfiling.getInstance().init(tmxConfig)
                            LogAdapterUtils.verbose(TDM_SIGNIFYD_SDK_TAG, "Signifyd SDK initialized")
                            result = signifydSettingsConfig.signifydTeamId
                        } catch (e: Exception) {
                            LogAdapterUtils.error(
                                TDM_SIGNIFYD_SDK_TAG,
                                "Signifyd SDK initialization error  : ${e.message}", true
                            )
                        }
                    }
                }
                // This is the value of the else branch: the team id on success, and null if any
                // step above failed.
                result
            }
        }
        return signifydTeamId
    }

    @JvmStatic
    fun startSignifydProfiling(teamId: String? = null, notifier: TMXEndNotifier): Boolean {
        // A missing or empty team id is rejected
        if (!teamId.isNullOrEmpty()) {
            try {
                // The session id joins the team id and a fresh random UUID, so for team id "t1" it
                // looks like "t1-" followed by the UUID. Each call therefore gets a new session
                // id.
                val sessionId: String = teamId + "-" + UUID.randomUUID()
                val tmxOptions = TMXProfilingOptions().setSessionID(sessionId)
                signifydProfilingHandler = TMXProfiling.getInstance().profile(tmxOptions, notifier)
                LogAdapterUtils.verbose(TDM_SIGNIFYD_SDK_TAG, "Signifyd SDK profiling started")
                // True means only that profiling was launched; its outcome arrives later through
                // `notifier`.
                return true
            } catch (e: Exception) {
                LogAdapterUtils.error(TDM_SIGNIFYD_SDK_TAG, "Signifyd SDK start profiling error  : ${e.message}", true)
                return false
            }
        } else {
            // A null or empty team id is the value that failed initialization returns, which is
            // why this message speaks of initialization.
            LogAdapterUtils.error(TDM_SIGNIFYD_SDK_TAG, "Signifyd SDK initialization not completed", true)
            return false
        }
    }

    /**
     * Does nothing when no profiling has been started.
     */
    @JvmStatic
    fun cancelSignifydProfiling() {
        try {
            signifydProfilingHandler?.let {
                it.cancel()
                LogAdapterUtils.verbose(TDM_SIGNIFYD_SDK_TAG, "Signifyd SDK profiling cancelled manually")
            }
        } catch (e: Exception) {
            LogAdapterUtils.error(TDM_SIGNIFYD_SDK_TAG, "Signifyd SDK cancel profiling error  : ${e.message}", true)
        }
    }

    /**
     * Returns null only for a null context; otherwise it is true when either location permission
     * is granted.
     */
    private fun isSignifydRelatedLocationPermissionsGranted(context: Context?): Boolean? {
        return if (context != null) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        } else
            null
    }

    fun isProfilingCompletedWithoutError(result: TMXProfilingHandle.Result?): Boolean {
        var deviceSessionName = false
        try {
            if (result != null) {
                // Success is decided by comparing the status enum's name to "TMX_OK". Any other
                // status is logged together with the session id and yields false.
                deviceSessionName = if (result.status.name == "TMX_OK") {
                    val deviceSessionStatus = result.status
                    val deviceSessionStatusDesc = result.status.desc
                    LogAdapterUtils.verbose(
                        TDM_SIGNIFYD_SDK_TAG,
                        "Signifyd SDK profiling completed with success : $deviceSessionStatus : $deviceSessionStatusDesc"
                    )
                    true
                } else {
                    val deviceSessionID = result.sessionID
                    val deviceSessionStatus = result.status
                    val deviceSessionStatusDesc = result.status.desc
                    LogAdapterUtils.error(
                        TDM_SIGNIFYD_SDK_TAG,
                        "Signifyd SDK profiling completed with error : $deviceSessionID : $deviceSessionStatus : $deviceSessionStatusDesc", true
                    )
                    false
                }
            } else {
                LogAdapterUtils.error(TDM_SIGNIFYD_SDK_TAG, "Signifyd SDK profiling completed with no results", true)
                // A null result and any exception while reading the result both count as failure.
                return false
            }
        } catch (e: Exception) {
            LogAdapterUtils.error(
                TDM_SIGNIFYD_SDK_TAG,
                "Signifyd SDK profiling completed and error occurred during handling the callback result  : ${e.message}", true
            )
            return false
        }
        return deviceSessionName
    }
}
