package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.AppUpdateSetting
import com.dornerel.mcommerce.android.model.AppUpdateVersion
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Singleton that checks the current forced update-version status with the server.
 * It caches the last seen value and reports it at a later point in time if called again.
 * It can be invalidated, which clears the cache, causing it to retry a service call.
 */
internal class AppUpdateAdvisor private constructor() {

    interface AppUpdateDelegate {
        fun settingCallback(appUpdateSetting: AppUpdateSetting)
    }


    /**
     * The lock covers only the cache read and the request start. The response is handled later,
     * outside it.
     */
    @Synchronized
    fun getAppUpdateSetting(delegate: AppUpdateDelegate) {
        val storedSettings = AppUpdateSettingStorage.storedSettings
        if (storedSettings != null) {
            LogAdapter.verbose(
                TAG,
                "Returning the cached setting $storedSettings"
            )
            delegate.settingCallback(storedSettings)
        } else {
            NetworkFactory.getGenericFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<List<AppUpdateVersion?>?> {
                override fun onSuccess(appUpdateVersions: List<AppUpdateVersion?>?) {
                    // An empty or null list yields NO_UPDATE. Later valid entries overwrite
                    // earlier ones, so the last matching entry wins.
                    var setting: AppUpdateSetting = DEFAULT_SETTING
                    if (!appUpdateVersions.isNullOrEmpty()) {
                        //Ignoring empty and null entries
                        for (appUpdateVersion in appUpdateVersions) {
                            if (appUpdateVersion != null) {
                                val curSetting = evaluateSingleAppSetting(appUpdateVersion)
                                if (curSetting != null) {
                                    //Replacing only if the entry was found valid
                                    setting = curSetting
                                }
                            }
                        }
                    }

                    LogAdapter.verbose(
                        TAG,
                        "Returning the network-retrieved setting$setting"
                    )
                    // Any successful response is cached, including the default. Errors are not
                    // cached, so the next call retries the service.
                    AppUpdateSettingStorage.storedSettings = setting
                    delegate.settingCallback(setting)
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.warning(
                        TAG,
                        "Service call failed"
                    )
                    delegate.settingCallback(DEFAULT_SETTING)
                }

            }).handleAppUpdate().startNwConnection()

        }
    }

    /**
     * Evaluates a single app setting
     * @param appVersion - app version to be evaluated
     * @return the AppUpdateSetting - If valid else NULL
     */
    private fun evaluateSingleAppSetting(appVersion: AppUpdateVersion): AppUpdateSetting? {
        //Flags
        val flags = HashMap<String, Boolean>().apply {
            put(VERSION, false)
            put(BUILD, false)
            put(BANNER, false)
            put(OS, false)
        }
        // An entry applies only to this exact version. A build must equal "2025235" when given. A
        // missing build, os or banners value counts as a match. When given, os must contain
        // "Android" and banners must contain "obdaria".
        if ("2025.11.0" == appVersion.version) {
            flags[VERSION] = true
            flags[BUILD] = if (appVersion.build.isNotNullOrEmpty()) {
                "2025235" == appVersion.build
            } else {
                true
            }

            flags[OS] = if (!appVersion.os.isNullOrEmpty()) {
                appVersion.os?.contains("Android") ?: true
            } else {
                true
            }
            flags[BANNER] = if (!appVersion.banners.isNullOrEmpty()) {
                appVersion.banners?.contains("obdaria") ?: true
            } else {
                true
            }
            if (flags[VERSION] == true && flags[BUILD] == true && flags[OS] == true && flags[BANNER] == true) {
                // An entry with no level is skipped even when every flag matches.
                appVersion.level?.let {
                    return AppUpdateSetting(AppUpdateSetting.AppUpdateLevel.fromInt(it) ?: AppUpdateSetting.AppUpdateLevel.NO_UPDATE, appVersion.title, appVersion.message)
                }
            }
        }

        return null
    }

    companion object {
        private const val TAG = "AppUpdateAdvisor"
        private val DEFAULT_SETTING = AppUpdateSetting(AppUpdateSetting.AppUpdateLevel.NO_UPDATE, null, null)
        const val VERSION = "VERSION"
        const val BUILD = "BUILD"
        const val BANNER = "BANNER"
        const val OS = "OS"

        private val instance = AppUpdateAdvisor()

        /**
         * After this, the next getAppUpdateSetting call goes to the network.
         */
        fun invalidate() {
            AppUpdateSettingStorage.clearStoredSettings()
        }

        fun getInstance(): AppUpdateAdvisor = instance
    }
}
